/*
 * Static helpers over an ad library's banner, interstitial, rewarded and video types. The bind
 * methods hand a listener straight to the target's setListener. The wrap methods return their
 * argument unchanged but typed as Object. Each lettered variant has the same body as its
 * unsuffixed twin, so choosing between them changes nothing at runtime. getAdapterName returns
 * null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SmaatoBridge {
    /**
     * Calls setListener on the notifications object; a null p0 throws NullPointerException before
     * any listener is set.
     */
    public static void bindRewardedEventListener(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) { p0.setListener(p1); }
    /**
     * Returns p0 itself as an Object, and returns null when p0 is null.
     */
    public static java.lang.Object wrapInterstitialAdBaseC(com.smaato.sdk.interstitial.InterstitialAdBase p0) { return p0; }
    public static java.lang.Object wrapApiAdResponse(com.smaato.sdk.core.api.ApiAdResponse p0) { return p0; }
    /**
     * Follows the same pattern for interstitial events: the interface's setListener receives p1
     * unchanged.
     */
    public static void bindInterstitialEventListener(com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface p0, com.smaato.sdk.interstitial.EventListener p1) { p0.setListener(p1); }
    /**
     * Returns the same beacon reference; wrapVastBeacon below has an identical body.
     */
    public static java.lang.Object wrapVastBeaconB(com.smaato.sdk.video.vast.model.VastBeacon p0) { return p0; }
    public static java.lang.Object wrapVideoClicks(com.smaato.sdk.video.vast.model.VideoClicks p0) { return p0; }
    /**
     * wrapVideoClicks and wrapVideoClicksB are interchangeable, since both return p0.
     */
    public static java.lang.Object wrapVideoClicksB(com.smaato.sdk.video.vast.model.VideoClicks p0) { return p0; }
    /**
     * No copy or check is made; the caller gets back the very presenter it passed in.
     */
    public static java.lang.Object wrapAdPresenterC(com.smaato.sdk.core.ad.AdPresenter p0) { return p0; }
    public static java.lang.Object wrapAdPresenter(com.smaato.sdk.core.ad.AdPresenter p0) { return p0; }
    public static java.lang.Object wrapApiAdResponseB(com.smaato.sdk.core.api.ApiAdResponse p0) { return p0; }
    /**
     * Every wrapAdResponse variant, from plain through B to F, returns p0, so which one a caller
     * uses makes no difference.
     */
    public static java.lang.Object wrapAdResponseF(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    public static java.lang.Object wrapAdResponse(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    public static java.lang.Object wrapVastBeacon(com.smaato.sdk.video.vast.model.VastBeacon p0) { return p0; }
    public static java.lang.Object wrapAdResponseB(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    public static java.lang.Object wrapAdResponseE(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    public static java.lang.Object wrapVastScenarioB(com.smaato.sdk.video.vast.model.VastScenario p0) { return p0; }
    /**
     * Returns the view as an Object; wrapBannerViewB does exactly the same.
     */
    public static java.lang.Object wrapBannerView(com.smaato.sdk.banner.widget.BannerView p0) { return p0; }
    /**
     * The interactor's listener is a StateMachine.Listener, and p1 is bound as it is, without any
     * wrapping.
     */
    public static void bindInteractorListener(com.smaato.sdk.core.ad.AdInteractor p0, com.smaato.sdk.core.util.StateMachine.Listener p1) { p0.setListener(p1); }
    /**
     * Binds the banner's nested EventListener type; passing null hands null to the view's
     * setListener.
     */
    public static void bindBannerEventListener(com.smaato.sdk.banner.widget.BannerView p0, com.smaato.sdk.banner.widget.BannerView.EventListener p1) { p0.setListener(p1); }
    public static java.lang.Object wrapVastMediaFileScenario(com.smaato.sdk.video.vast.model.VastMediaFileScenario p0) { return p0; }
    public static java.lang.Object wrapVastScenario(com.smaato.sdk.video.vast.model.VastScenario p0) { return p0; }
    public static java.lang.Object wrapVastMediaFileScenarioB(com.smaato.sdk.video.vast.model.VastMediaFileScenario p0) { return p0; }
    public static java.lang.Object wrapInterstitialAdBase(com.smaato.sdk.interstitial.InterstitialAdBase p0) { return p0; }
    /**
     * No method in this class reads flowSeed or flowState, and both start at 0.
     */
    public static int flowSeed;
    public static int flowState;
    /**
     * Returns null on every call.
     */
    public static java.lang.String getAdapterName() { return null; }
    public static java.lang.Object wrapAdResponseC(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    /**
     * The parameter is the video presenter class, but the listener type comes from the core
     * InterstitialAdPresenter interface.
     */
    public static void bindInterstitialPresenterListener(com.smaato.sdk.video.ad.InterstitialVideoAdPresenter p0, com.smaato.sdk.core.ad.InterstitialAdPresenter.Listener p1) { p0.setListener(p1); }
    public static java.lang.Object wrapAdPresenterB(com.smaato.sdk.core.ad.AdPresenter p0) { return p0; }
    public static java.lang.Object wrapBannerViewB(com.smaato.sdk.banner.widget.BannerView p0) { return p0; }
    /**
     * The creative-data, resource, companion and parsing-result wrappers follow the same identity
     * pattern as the rest.
     */
    public static java.lang.Object wrapVastScenarioCreativeDataB(com.smaato.sdk.video.vast.model.VastScenarioCreativeData p0) { return p0; }
    public static java.lang.Object wrapVastScenarioCreativeData(com.smaato.sdk.video.vast.model.VastScenarioCreativeData p0) { return p0; }
    public static java.lang.Object wrapAdResponseD(com.smaato.sdk.core.mvvm.model.AdResponse p0) { return p0; }
    public static java.lang.Object wrapStaticResource(com.smaato.sdk.video.vast.model.StaticResource p0) { return p0; }
    public static java.lang.Object wrapVastCompanionScenario(com.smaato.sdk.video.vast.model.VastCompanionScenario p0) { return p0; }
    public static java.lang.Object wrapVastScenarioResourceData(com.smaato.sdk.video.vast.model.VastScenarioResourceData p0) { return p0; }
    public static java.lang.Object wrapVastCompanionScenarioB(com.smaato.sdk.video.vast.model.VastCompanionScenario p0) { return p0; }
    public static java.lang.Object wrapInterstitialAdBaseB(com.smaato.sdk.interstitial.InterstitialAdBase p0) { return p0; }
    /**
     * Returns the rich-media ad object unchanged, typed as Object.
     */
    public static java.lang.Object wrapRichMediaAdObject(com.smaato.sdk.richmedia.ad.RichMediaAdObject p0) { return p0; }
    public static java.lang.Object wrapVastParsingResult(com.smaato.sdk.video.ad.VastParsingResult p0) { return p0; }
}
