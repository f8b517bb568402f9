package com.mintegral.msdk.base.entity;

// Stand-in for com.mintegral.msdk.base.entity.CampaignEx from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CampaignEx {
    public java.lang.String getId() { return null; }
    public java.lang.String getAdvId() { return null; }
    public java.lang.String getClickURL() { return null; }
    public int getAdType() { return 0; }
    public int getLinkType() { return 0; }
    public java.lang.String getImageUrl() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public java.lang.String getNativeVideoTrackingString() { return null; }
    public java.lang.String getPackageName() { return null; }
}
