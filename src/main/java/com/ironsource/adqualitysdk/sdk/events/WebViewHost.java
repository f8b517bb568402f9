/*
 * Attaches one forwarding WebViewClient and WebChromeClient to a WebView and passes each
 * navigation, JS prompt and page-load event to a set of listeners. getInstance keeps one host per
 * WebView, so WebViewClientBinder wraps the view's clients only once; the constructor installs the
 * page client first and the chrome client second. URLs with the event prefix reach
 * onUrlChangedWithParam with the prefix cut off, other navigations reach onUrlChangedWithFlag with
 * a redirect flag, and page start, page finish and full progress each raise onPageReady.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Hooks into a WebView's clients and forwards its navigation events to the registered listeners,
 * one instance per WebView
 */
public class WebViewHost implements WebViewListener {

    /**
     * Weak keys let an entry drop out once its WebView is garbage collected, so this map does not
     * keep views alive.
     */
    public static final WeakHashMap<WebView, WebViewHost> instances = new WeakHashMap<WebView, WebViewHost>();

    public final WebViewClientBinder webViewHolder;
    public final String urlPrefix;
    public final HashSet<WebViewListener> listeners = new HashSet<WebViewListener>();
    /**
     * When true, a plain navigation may be handled here through WebClientFactory.shouldOverride,
     * but only while the wrapped app client is absent or is exactly WebViewClient.
     */
    public final boolean handleUrls;

    public WebViewHost(final WebView webView, final String protocol, final boolean handleUrls) {
        this.urlPrefix = protocol;
        this.webViewHolder = new WebViewClientBinder(webView);
        this.handleUrls = handleUrls;
        setWebViewClient();
        setChromeClient();
    }

    /**
     * Static method to reuse attached WebViewClient and not to wrap it several times
     *
     * @param webView  - WebView to keep track on
     * @param protocol - prefix of event URLs, used to detect those events in the URL stream
     * @return current instance of WebViewHost for selected WebView
     */
    public static WebViewHost getInstance(final WebView webView, final String protocol, final boolean handleUrls) {
        // A later call for the same WebView returns the first host, and its protocol and
        // handleUrls arguments are not used.
        WebViewHost host = instances.get(webView);
        if (host == null) {
            host = new WebViewHost(webView, protocol, handleUrls);
            instances.put(webView, host);
        }
        return host;
    }

    /**
     * Returns whether WebViewClient is already set for theWebView instance or no
     *
     * @return true if WebViewClient is present, false otherwise
     */
    public final boolean isClientSet() {
        return webViewHolder.isClientSet();
    }

    /**
     * Adds another listeners to notifications
     *
     * @param listener
     */
    public final void addListener(final WebViewListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Removes listeners to avoid leaks
     *
     * @param listener
     */
    public final void removeListener(final WebViewListener listener) {
        this.listeners.remove(listener);
    }

    public final void setWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {
            private boolean loading = false;
            private boolean loaded = false;
            private String originalUrl = null;

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // notify listeners of URLs that start with the event prefix
                boolean overridden = false;
                if (url.startsWith(urlPrefix)) {
                    overridden = true;
                    originalUrl = view.getOriginalUrl();
                    onUrlChangedWithParam(view, urlPrefix, url.substring(urlPrefix.length()));
                }
                if (!overridden) {
                    // notify listeners of the navigation and whether it looks like a redirect
                    boolean bounceRedirect = false;
                    // The first known original URL is kept as a baseline, and later navigations
                    // are compared against it.
                    if (originalUrl == null) {
                        originalUrl = view.getOriginalUrl();
                    }
                    // The navigation counts as a redirect if a page has started loading after an
                    // earlier finish or navigation, or if the WebView's original URL no longer
                    // matches the baseline.
                    if ((loading && loaded) || (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl))) {
                        bounceRedirect = true;
                    }
                    onUrlChangedWithFlag(view, url, bounceRedirect);
                    // Because of this reset, the next navigation sets the loading-based flag only
                    // if onPageStarted runs in between.
                    loaded = true;
                    loading = false;
                    // handle the URL here only when the app has no custom client of its own
                    WebViewClient client = getClientHolder().getClient();
                    // Any subclass of WebViewClient counts as custom, so it keeps control of plain
                    // URLs and this client returns false for them.
                    boolean customClient = client != null && !client.getClass().equals(WebViewClient.class);
                    overridden = !customClient && handleUrls && WebClientFactory.shouldOverride(view, url);
                }
                return overridden;
            }

            @Override
            @RequiresApi
            public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
                // Sends the request-based overload to the string version, so both overloads share
                // the same loading state and redirect check.
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                WebViewHost.this.onPageReady(view);
                loading = true;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                WebViewHost.this.onPageReady(view);
                loading = false;
                loaded = true;
                if (originalUrl == null) {
                    originalUrl = view.getOriginalUrl();
                }
            }
        };

        webViewHolder.setWebViewClient(webViewClient);
    }

    public final void setChromeClient() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            // The flag is never reset, so this chrome client raises onPageReady from progress at
            // most once in its lifetime, even across later page loads.
            boolean progressDone = false;

            @Override
            public void onProgressChanged(final WebView webView, final int newProgress) {
                if (newProgress == 100 && !progressDone) {
                    progressDone = true;
                    WebViewHost.this.onPageReady(webView);
                }
            }

            @Override
            public boolean onJsPrompt(final WebView webView, final String url, final String message, final String defaultValue, final JsPromptResult result) {
                // The prompt message is passed on as the new URL; the page URL and default value
                // are not used.
                onUrlChanged(webView, message);
                // Returning false leaves the prompt to the WebView's default handling.
                return false;
            }
        };
        webViewHolder.setWebChromeClient(webChromeClient);
    }

    @Override
    public final void onUrlChanged(final WebView webView, final String newUrl) {
        // Looping over a copy lets a listener add or remove listeners during its callback without
        // a ConcurrentModificationException. Null entries are skipped.
        for (WebViewListener listener : new HashSet<WebViewListener>(listeners)) {
            if (listener != null) {
                listener.onUrlChanged(webView, newUrl);
            }
        }
    }

    @Override
    public final void onUrlChangedWithParam(final WebView webView, final String protocol, final String param) {
        for (WebViewListener listener : new HashSet<WebViewListener>(listeners)) {
            if (listener != null) {
                listener.onUrlChangedWithParam(webView, protocol, param);
            }
        }
    }

    @Override
    public final void onUrlChangedWithFlag(final WebView webView, final String newUrl, final boolean flag) {
        for (WebViewListener listener : new HashSet<WebViewListener>(listeners)) {
            if (listener != null) {
                listener.onUrlChangedWithFlag(webView, newUrl, flag);
            }
        }
    }

    @Override
    public final void onPageReady(final WebView webView) {
        for (WebViewListener listener : new HashSet<WebViewListener>(listeners)) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    public final WebView getWebView() {
        return webViewHolder.getWebView();
    }

    public final ClientHolder getClientHolder() {
        return webViewHolder.getClientHolder();
    }
}
