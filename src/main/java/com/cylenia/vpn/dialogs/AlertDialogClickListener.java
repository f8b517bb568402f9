/*
 * Handles a button click in a dialog owned by AlertDialogUtil. Action 0 only closes the dialog;
 * any other action opens this app's page in an installed app store and then closes the dialog. The
 * store is chosen by which mobile services are present: Google Play services first, then Huawei
 * Mobile Services. With neither present, nothing is opened but the dialog is still dismissed.
 */
package com.cylenia.vpn.dialogs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppProvidersUtil;

import java.util.List;

import zerahide.vpn.R;

public final class AlertDialogClickListener implements View.OnClickListener {
    
    /**
     * Selects the behaviour in onClick: 0 only dismisses, and every other value runs the
     * store-opening path.
     */
    public final int action;
    public final AlertDialogUtil util;
    
    public AlertDialogClickListener(AlertDialogUtil util, int action) {
        this.action = action;
        this.util = util;
    }
    
    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                // The dialog may not have been created yet, so dismissal is guarded against null.
                if (util.dialog != null) {
                    util.dialog.dismiss();
                }
                break;
            }
            default: {
                boolean isPlayServicesAvailable = AppProvidersUtil.isGooglePlayServicesAvailable();
                Context context = util.activity;

                if (isPlayServicesAvailable) {
                    final String appPackageName = context.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + appPackageName));
                    Intent intent2 = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    // The market: scheme is tried first so a store app handles it. The https page
                    // is the fallback when no market handler resolves, and a toast is shown when
                    // neither resolves.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else if (intent2.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent2);
                    } else {
                        AppClass.showToast(context.getString(R.string.no_application_found_to_open_website));
                    }
                } else if (context != null && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                        == 0) {
                    // Reached only when Play services are absent and HMS reports 0 (success). The
                    // market: intent is resolved to every handler, and if one belongs to the
                    // Huawei AppGallery package the intent is pinned to that activity so another
                    // store cannot take it.
                    String pkgName = "com.huawei.appmarket";
                    String uri = "market://details?id=" + context.getPackageName();
                    Uri url = Uri.parse(uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
                    for (ResolveInfo info : list) {
                        String name = info.activityInfo.applicationInfo.packageName;
                        if (!name.equals(pkgName)) {
                            continue;
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(new ComponentName(name, info.activityInfo.name));
                    }
                    // startActivity throws when no activity can handle the intent. The web
                    // AppGallery link is then tried, and a toast is shown if that fails too.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        try {
                            Uri dlUri = Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/YOUR_APP_ID");
                            context.startActivity(new Intent(Intent.ACTION_VIEW, dlUri));
                        } catch (Exception ignored) {
                            AppClass.showToast(context.getString(R.string.no_application_found_to_open_website));
                        }
                    }
                }
                // Runs after either store path, so the dialog closes whether or not a store
                // opened.
                if (util.dialog != null) {
                    util.dialog.dismiss();
                }
            }
        }
    }
}
