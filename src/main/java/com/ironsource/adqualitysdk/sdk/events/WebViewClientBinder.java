package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

/**
 * Wraps the WebViewClient and WebChromeClient already set on a WebView together with ours,
 * so both receive the callbacks
 */
public final class WebViewClientBinder {

    /**
     * Encoded string data read by decodeString
     */
    public static final byte[] ENCODED_STRINGS = {86, 93, 77, 92, 96, 72, 83, -118, 37, 105, 83, 106, 75, 84, 101, -34, -31, -44, -43,
            1, -92, -22, -44, -21, -52, -43, -26, 15, -111, -47, -35, -51, -40, -25, -42, 31, -122, -37, -43, -40, 5,
            -96, -93, -106, -105, -61, 120, -110, -104, -105, -92, -65, 123, -105, -88, -47, 83, -109, -97, -113, -102,
            -87, -104, -31, 72, -99, -105, -102, -57, 0, 0, 0};

    /**
     * WebViewClient wrapper, to return in getClientHolder
     */
    public WeakReference<WebViewClient> clientWrapper;

    /**
     * True if our WebViewClient wrapper was set on the WebView, false otherwise
     */
    public boolean clientSet;

    /**
     * Tracking WebView instance
     */
    public final WeakReference<WebView> webViewRef;

    /**
     * Attaches to webView
     *
     * @param webView instance to track
     */
    public WebViewClientBinder(final WebView webView) {
        // Held weakly so the binder does not keep the WebView alive. Once the WebView is
        // collected, the setters do nothing and clientSet ends up false.
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    /**
     * Decodes a string from ENCODED_STRINGS, reading backwards from the given offset
     */
    public static String decodeString(byte key, int firstChar, int offset, int length, short shift) {
        String result;
        // Progress is kept in shared static fields of DecoderState, so the whole decode must hold
        // its lock.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int count = length + 113;
            int lengthFromTable = 0;
            if (count == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                count = (byte) (ENCODED_STRINGS[offset + 1377161057] + 113);
            }
            // A non-positive count gives an empty string.
            if (count > 0) {
                int index;
                try {
                    index = (offset + count + -2 + 1377161057) + lengthFromTable;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                DecoderState.index = index;
                DecoderState.key = key;
                builder.append(DecoderState.current = (char) (firstChar + 477884418));
                DecoderState.previous = DecoderState.current;
                DecoderState.position = 1;
                // Bytes are read from the table in reverse. Each character is the previous
                // character plus the shifted byte XORed with the key, so characters must be
                // decoded in order.
                while (DecoderState.position < count) {
                    byte b = ENCODED_STRINGS[DecoderState.index--];
                    builder.append(DecoderState.current = (char) (DecoderState.previous + ((byte) (b + shift) ^ DecoderState.key)));
                    DecoderState.previous = DecoderState.current;
                    DecoderState.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns whether WebViewClient is already set for theWebView instance or no
     *
     * @return true if WebViewClient is present, false otherwise
     */
    public boolean isClientSet() {
        return clientSet;
    }

    /**
     * Returns current bound WebViewClient wrapper if one exists
     *
     * @return current bound webViewClient, null if webViewClient missed yet
     */
    public ClientHolder getClientHolder() {
        // Returns null before a successful setWebViewClient or after the wrapper has been
        // collected.
        if (clientWrapper != null) {
            return (ClientHolder) clientWrapper.get();
        }
        return null;
    }

    /**
     * Retrieves the WebViewClient previously set on the WebView, wraps it together with the given one
     * and sets the wrapper on the WebView.
     *
     * @param webViewClient client to receive the WebView callbacks
     */
    public void setWebViewClient(final WebViewClient webViewClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // get clients, prepare the chain
                WebViewClient rootClient = WebClientFactory.createWebViewClient(webView);
                WebViewClientWrapper wrapper = new WebViewClientWrapper(rootClient, webViewClient);
                // keep it for getClientHolder
                clientWrapper = new WeakReference<WebViewClient>(wrapper);
                // join the chain
                webView.setWebViewClient(wrapper);
                // Set only after the WebView has accepted the wrapper.
                clientSet = true;
            } catch (Exception e) {
                // A failure is reported, not thrown. clientSet stays false so isClientSet shows
                // the hook is absent.
                ErrorReporter.report(
                        decodeString((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), TextUtils.lastIndexOf("", '0') - 477884330, (int) (-1377161057 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                (TextUtils.indexOf("", "") - 97), (short) (TextUtils.getCapsMode("", 0, 0) - 87)).intern(),
                        decodeString((byte) View.MeasureSpec.getSize(0), (int) (-477884349 - (ViewConfiguration.getScrollBarSize() >> 8)), (AndroidCharacter.getMirror('0') - 1377161090),
                                (TextUtils.indexOf("", '0', 0, 0) - 85), (short) (40 - ExpandableListView.getPackedPositionType(0L))).intern(),
                        e, false);
                clientSet = false;
            }
        } else {
            clientSet = false;
        }
    }

    /**
     * Wraps the WebChromeClient previously set on the WebView together with the given one
     *
     * @param chromeClient
     */
    public void setWebChromeClient(final WebChromeClient chromeClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The chrome client is chained the same way. A failure is reported, and no flag
                // records whether it was set.
                WebChromeClient rootClient = WebClientFactory.createChromeClient(webView);
                WebChromeClientWrapper wrapper = new WebChromeClientWrapper(rootClient, chromeClient);
                new WeakReference<WebChromeClient>(wrapper);
                // join the chain
                webView.setWebChromeClient(wrapper);
            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorReporter.report(
                        decodeString((byte) ExpandableListView.getPackedPositionType(0L), ImageFormat.getBitsPerPixel(0) - 477884330, (int) (-1377161057 - Drawable.resolveOpacity(0, 0)),
                                -97 - View.MeasureSpec.getMode(0), (short) (-86 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)))).intern(),
                        decodeString((byte) (TextUtils.lastIndexOf("", '0') + 1), (int) (-477884349 - Gravity.getAbsoluteGravity(0, 0)), (View.MeasureSpec.getMode(0) - 1377161016),
                                (-84 - TextUtils.indexOf("", "", 0, 0)), (short) (101 - TextUtils.indexOf("", '0'))).intern(),
                        e, false);
            }
        }
    }

    /**
     * Returns current tracking WebView instance
     *
     * @return current tracking WebView instance
     */
    public WebView getWebView() {
        return webViewRef.get();
    }
}
