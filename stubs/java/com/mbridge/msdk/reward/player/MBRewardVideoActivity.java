package com.mbridge.msdk.reward.player;

// Stand-in for com.mbridge.msdk.reward.player.MBRewardVideoActivity from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBRewardVideoActivity {
}
