// Stand-in for Huawei Mobile Services / the Huawei update SDK (com.huawei.*), which are not served:
// only the members the app calls. This device has no Huawei services and the store knows no update.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
