package com.mintegral.msdk.base.entity;

// Stand-in for com.mintegral.msdk.base.entity.CampaignUnit from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CampaignUnit {
}
