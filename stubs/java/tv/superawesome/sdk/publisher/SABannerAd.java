package tv.superawesome.sdk.publisher;

// Stand-in for tv.superawesome.sdk.publisher.SABannerAd from the SuperAwesome SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class SABannerAd {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
}
