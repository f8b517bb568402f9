package com.mbridge.msdk.foundation.entity;

// Stand-in for com.mbridge.msdk.foundation.entity.CampaignUnit from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CampaignUnit {
}
