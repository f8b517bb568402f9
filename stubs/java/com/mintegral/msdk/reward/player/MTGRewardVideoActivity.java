package com.mintegral.msdk.reward.player;

// Stand-in for com.mintegral.msdk.reward.player.MTGRewardVideoActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGRewardVideoActivity {
    public com.mintegral.msdk.base.entity.CampaignEx getCampaignEx() { return null; }
}
