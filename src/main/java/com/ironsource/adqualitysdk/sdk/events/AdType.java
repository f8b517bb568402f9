/*
 * Holds four static ad-type constants of an external Constants.AdType type, null until assigned.
 * It also holds a per-instance placement type, which its getter returns.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class AdType {
    public com.fyber.fairbid.ads.PlacementType getPlacementType() { return this.placementType; }
    public static com.fyber.fairbid.internal.Constants.AdType REWARDED;
    public static com.fyber.fairbid.internal.Constants.AdType INTERSTITIAL;
    public static com.fyber.fairbid.internal.Constants.AdType BANNER;
    public static com.fyber.fairbid.internal.Constants.AdType UNKNOWN;
    public com.fyber.fairbid.ads.PlacementType placementType;
}
