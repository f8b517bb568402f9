/*
 * Every method here returns a fixed null or 0, unlike the MBridge SDK's CampaignEx, whose getters
 * such as getClickURL or getPackageName return the loaded campaign's data.
 */
package com.mbridge.msdk.foundation.entity;

// Stand-in for com.mbridge.msdk.foundation.entity.CampaignEx from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CampaignEx {
    public java.lang.String getPackageName() { return null; }
    public java.lang.String getHtmlUrl() { return null; }
    public java.lang.String getPkgSource() { return null; }
    public java.lang.String getNativeVideoTrackingString() { return null; }
    public long getCreativeId() { return 0; }
    public java.lang.String getBannerHtml() { return null; }
    public java.lang.String getVideoUrlEncode() { return null; }
    public java.lang.String getAdHtml() { return null; }
    public java.lang.String getAdZip() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getCampaignUnitId() { return null; }
    public java.lang.String getEndScreenUrl() { return null; }
    public java.lang.String getBannerUrl() { return null; }
    public java.lang.String getPlacementId() { return null; }
    public java.lang.String getImageUrl() { return null; }
    public int getLinkType() { return 0; }
    public java.lang.String getClickURL() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public int getAdType() { return 0; }
    public java.lang.String getAdvId() { return null; }
    public String firstCampaignString() { return null; }
    public String secondCampaignString() { return null; }
    public String thirdCampaignString() { return null; }
    public String fourthCampaignString() { return null; }
    public String fifthCampaignString() { return null; }
    public String sixthCampaignString() { return null; }
    public int firstCampaignNumber() { return 0; }
    public int secondCampaignNumber() { return 0; }
}
