package com.fyber.fairbid.ads;

// Stand-in for com.fyber.fairbid.ads.ImpressionData from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class ImpressionData {
    public java.lang.String getCampaignId() { return null; }
    public java.lang.String getAdvertiserDomain() { return null; }
    public java.lang.String getCreativeId() { return null; }
    public java.lang.String getVariantId() { return null; }
    public double getNetPayout() { return 0; }
    public java.lang.String getRenderingSdkVersion() { return null; }
    public java.lang.String getDemandSource() { return null; }
    public java.lang.String getRenderingSdk() { return null; }
    public com.fyber.fairbid.ads.PlacementType getPlacementType() { return null; }
}
