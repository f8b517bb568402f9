/*
 * Supplies WebViews for an object by running an EventHandler in the scope of its CallContext2,
 * with the object as the single argument, and casting the result's value to a list. Any exception
 * from the handler or the cast is caught and logged with this fetcher's name appended, and the
 * method then returns null. decryptString builds the log text under PingResultListener's lock, and
 * rethrow lets its failures propagate unwrapped.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewFetcher implements WebViewSource {

    // Character table that decryptString looks bytes up in
    public static final char[] table = {};
    // Counters that only drive the dummy parity checks
    public static int branchSeed = 1;
    public static int branchState = 0;

    /**
     * Appended to the failure log message to tell which fetcher failed.
     */
    public final String name;
    public final EventHandler handler;
    public final CallContext2 context;

    public WebViewFetcher(CallContext2 callContext2, EventHandler handler, String str) {
        this.context = callContext2;
        this.handler = handler;
        this.name = str;
    }

    @Override
    public final List<WebView> getWebViews(Object obj) {
        CallContext2 callContext2 = this.context;
        int i = branchSeed + 77;
        branchState = i % 128;
        int i1 = i % 2;
        List<WebView> list;
        try {
            // The cast checks only that the value is a List; its elements are not checked here.
            list = (List) this.handler.invoke(CallContext2.getScope(callContext2), callContext2, Collections.singletonList(obj)).getValue();
        } catch (Exception unused) {
            // Both offsets evaluate to 127, because Color.red(0) and Color.green(0) are 0.
            AdQualityLogger.plain(decryptString(127 - Color.red(0), "").intern(), decryptString(Color.green(0) + 127, "").intern() + this.name);
            // Callers see failure as null, not as an empty list.
            return null;
        }
        int i3 = branchState + 73;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Decodes the string by mapping its bytes, last to first, through the table
    public static String decryptString(int i, String str) {
        try {
            byte[] bytes = str.getBytes("");
            String result;
            // The length and loop index are PingResultListener's static fields, so the lock stops
            // concurrent decodes from overwriting each other's position.
            synchronized (PingResultListener.lock) {
                char[] chars = table;
                char[] decoded = new char[PingResultListener.length = bytes.length];
                PingResultListener.index = 0;
                while (PingResultListener.index < PingResultListener.length) {
                    // Bytes are signed, so a byte of -1 with i equal to 127 reads table[126]; 180
                    // is then subtracted from the char found.
                    decoded[PingResultListener.index] = (char) (chars[bytes[(PingResultListener.length - 1) - PingResultListener.index] + i] - 180);
                    PingResultListener.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // The original throwable, including one thrown by getBytes for the charset name, is
            // propagated without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes unchanged; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
