/*
 * Binds an SAInterface to a banner through setListener and remembers it in the static
 * currentInterface, which getCurrentInterface returns. wrapSAAd returns its argument as an Object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SuperAwesomeBridge {
    /**
     * All banners share one static slot, so binding a second banner replaces the first listener
     * there. The slot is written only after setListener returns.
     */
    public static void bindBannerListener(tv.superawesome.sdk.publisher.SABannerAd p0, tv.superawesome.sdk.publisher.SAInterface p1) { p0.setListener(p1); currentInterface = p1; }
    public static int flowSeed;
    public static int flowState;
    /** The listener bound last through bindBannerListener. */
    public static tv.superawesome.sdk.publisher.SAInterface currentInterface;
    public static tv.superawesome.sdk.publisher.SAInterface getCurrentInterface() { return currentInterface; }
    public static java.lang.Object wrapSAAd(tv.superawesome.lib.samodelspace.saad.SAAd p0) { return p0; }
}
