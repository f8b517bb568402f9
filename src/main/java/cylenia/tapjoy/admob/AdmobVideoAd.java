/*
 * Holds the state each AdMob reward ad shares: the activity and user id fixed at creation, the
 * reward type, a loading flag and the loaded ad object, which stays null until a load succeeds.
 */
package cylenia.tapjoy.admob;

import android.app.Activity;

public abstract class AdmobVideoAd<VideoAdClass> {
    public final String className;
    public boolean loading;
    public final Activity activity;
    public String rewardType;
    public final String userId;
    public VideoAdClass ad;

    public AdmobVideoAd(Activity activity, String rewardType, String userId) {
        this.className = this.getClass().getName();
        this.loading = false;
        this.ad = null;
        this.activity = activity;
        this.rewardType = rewardType;
        this.userId = userId;
    }

    public abstract void load();

    public abstract void show(String rewardType);
}
