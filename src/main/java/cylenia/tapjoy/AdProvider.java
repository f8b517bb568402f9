/*
 * Base type for ad back ends: the controller initializes one, then callers load, check and show
 * ads through it by a reward type string.
 */
package cylenia.tapjoy;

import android.app.Activity;

public abstract class AdProvider {
    public boolean initializing = false;
    public boolean initialized = false;
    public abstract void onPause(Activity activity);
    public abstract void onResume(Activity activity, String userId);
    public abstract void initialize(Activity activity, String userId);
    public abstract void showOrLoad(String type);
    public abstract boolean isAdAvailable();
    public abstract void load(String type);
}
