// Stand-in for the ironSource Ad Quality SDK public API (com.ironsource.adqualitysdk.sdk): only the
// members the app calls. It keeps what it is given in plain fields and sends nothing anywhere.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IronSourceAdQuality {
    private static IronSourceAdQuality instance;

    String appKey;
    final List<ISAdQualityCustomMediationRevenue> revenues = new ArrayList<>();

    public static synchronized IronSourceAdQuality getInstance() {
        if (instance == null) {
            instance = new IronSourceAdQuality();
        }
        return instance;
    }

    public void initialize(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        revenues.add(revenue);
    }
}
