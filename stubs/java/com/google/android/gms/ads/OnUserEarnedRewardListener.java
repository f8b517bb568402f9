// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served:
// only the members the app calls. It loads and shows a plain placeholder ad and reports its events.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
