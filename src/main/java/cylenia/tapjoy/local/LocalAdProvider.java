/*
 * Implements the ad provider contract without any ad SDK. Initialization completes at once, and
 * every load or show request gets a load error with code -1. "vip" gets the VIP error, and any
 * other reward string gets the free one. The lifecycle calls do nothing.
 */
package cylenia.tapjoy.local;

import android.app.Activity;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;

public class LocalAdProvider extends AdProvider {
    public static LocalAdProvider instance;

    @Override
    public final void initialize(final Activity activity, String androidId) {
        // No state is kept, so each call reports completion again.
        AdProvidersController.getInstance().sendEvent(AdEvent.INITIALIZATION_COMPLETED);
    }

    @Override
    public final void onPause(Activity activity) {
        // No SDK lifecycle to forward for local ads.
    }

    @Override
    public final void onResume(Activity activity, String androidId) {
        // No SDK lifecycle to forward for local ads.
    }

    @Override
    public final void load(String reward) {
        // Any reward other than "vip", unknown strings included, gets the free-reward error.
        if (reward.equals("vip")) {
            AdProvidersController.getInstance().sendEventWithError(AdEvent.VIP_REWARD_VIDEO_LOAD_ERROR, -1, "VIP ads not available");
        } else {
            AdProvidersController.getInstance().sendEventWithError(AdEvent.FREE_REWARD_VIDEO_LOAD_ERROR, -1, "Rewarded ads not available");
        }
    }

    @Override
    public final void showOrLoad(String reward) {
        // Gives the same answers as load, so callers get a load error and no show is attempted.
        if (reward.equals("vip")) {
            AdProvidersController.getInstance().sendEventWithError(AdEvent.VIP_REWARD_VIDEO_LOAD_ERROR, -1, "VIP ads not available");
        } else {
            AdProvidersController.getInstance().sendEventWithError(AdEvent.FREE_REWARD_VIDEO_LOAD_ERROR, -1, "Rewarded ads not available");
        }
    }

    @Override
    public final boolean isAdAvailable() {
        // Always true, yet showOrLoad answers every request with a load error.
        return true;
    }
}
