/*
 * Handles the AdMob SDK's initialization callback. It reports completion to the shared controller,
 * moves the provider from initializing to initialized, and then asks each video ad in the
 * provider's map to load. The provider is passed in once, at construction, and this listener reads
 * and writes its flags and its videoAds map.
 */
package cylenia.tapjoy.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;

/*
 Marks the AdMob provider as initialized and loads the registered video ads.
 */
public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final AdmobProvider provider;

    public AdmobInitListener(AdmobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // The completion event is sent before the flags change, and ad loading starts only after
        // initialized is set.
        AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_COMPLETED);
        provider.initializing = false;
        provider.initialized = true;
        Map<String, AdapterStatus> statusMap = MobileAds.getInitializationStatus().getAdapterStatusMap();
        String dateFormat = "[yyyy-MM-dd HH:mm:ss.SSS]";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        sdf.format(new Date());
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            String.format("Adapter name: %s, Description: %s, Latency: %d\n", adapterClass, status.getDescription(), status.getLatency());
        }
        // Only ads already in videoAds when the callback fires get a load call here.
        for (Map.Entry<String, AdmobVideoAd> entry : provider.videoAds.entrySet()) {
            entry.getValue().load();
        }
    }
}
