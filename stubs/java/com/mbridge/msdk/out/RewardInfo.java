package com.mbridge.msdk.out;

// Stand-in for com.mbridge.msdk.out.RewardInfo from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class RewardInfo {
    public java.lang.String getRewardAmount() { return null; }
    public boolean isCompleteView() { return false; }
    public java.lang.String getRewardName() { return null; }
}
