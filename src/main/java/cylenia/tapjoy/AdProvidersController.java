/*
 * Picks one ad back end by number and initializes it, and turns ad events into broadcast intents
 * limited to this app's package. The activity field must be set before selectProvider and before
 * any event, since initialize receives it and broadcastEvent drops events while it is null. The
 * controller, the AdMob provider and its ads all reach each other through static singletons.
 */
package cylenia.tapjoy;

import android.app.Activity;
import android.content.Intent;

import cylenia.tapjoy.admob.AdmobProvider;
import cylenia.tapjoy.ironsource.IronSourceProvider;
import cylenia.tapjoy.local.LocalAdProvider;

public class AdProvidersController {
    public AdProvider provider = null;
    public Activity activity = null;
    public static AdProvidersController instance;

    public static AdProvidersController getInstance() {
        if (instance == null) {
            instance = new AdProvidersController();
        }
        return instance;
    }

    public final void selectProvider(int providerNumber, String userId) {
        // Numbers other than 2 and 3, including 1, select the AdMob provider, so provider is never
        // null after the switch.
        switch (providerNumber) {
            case 1 -> provider = AdmobProvider.getInstance();
            case 2 -> {
                if (IronSourceProvider.instance == null) {
                    IronSourceProvider.instance = new IronSourceProvider();
                }
                provider = IronSourceProvider.instance;
            }
            case 3 -> {
                if (LocalAdProvider.instance == null) {
                    LocalAdProvider.instance = new LocalAdProvider();
                }
                provider = LocalAdProvider.instance;
            }
            default -> provider = AdmobProvider.getInstance();
        }
        if (provider != null)
            provider.initialize(activity, userId);
    }

    // events
    public final void sendEvent(AdEvent event) {
        sendEventWithError(event, 0, "");
    }

    public final void sendEventWithError(AdEvent event, int error, String message) {
        broadcastEvent(event, error, message, 0L);
    }

    public final void broadcastEvent(AdEvent event, int error, String message, long adLoadTime) {
        if (activity == null)
            return;

        Intent intent = new Intent("ad_module_event");
        intent.setPackage(activity.getPackageName());

        intent.putExtra("code", event.code);
        if (error != 0)
            intent.putExtra("errorCode", error);
        // message must not be null, since isEmpty is called on it; sendEvent passes an empty
        // string, so events without an error carry only the code extra.
        if (!message.isEmpty())
            intent.putExtra("message", message);
        if (adLoadTime > 0)
            intent.putExtra("adLoadTime", adLoadTime);

        activity.sendBroadcast(intent);
    }
}
