/*
 * Layout-change listener that links a target object to the tracker x. On each layout pass it hands
 * the tracker the target and an empty list through l. While the list comes back empty nothing
 * happens, and the listener stays attached for the next pass. Once views appear, it may detach
 * itself, calls k and ﾇ on the tracker with those views, and sends any Throwable to jw.ﻛ.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import org.json.JSONObject;

final class x$3 implements View.OnLayoutChangeListener {
    public static final char[] c = {};
    public final x b;
    public final Object a;

    public x$3(x tracker, Object target) {
        this.b = tracker;
        this.a = target;
    }

    // Decodes an obfuscated string with the shared character table.
    public static String a(int offset, String encoded) {
        // Output is built in reverse order: for a 3-byte input, chars[0] comes from bytes[2] and
        // chars[2] from bytes[0]. Each byte is shifted by offset, looked up in c, and reduced by
        // 243. The loop counter and length are static fields of k_2, so the loop holds the lock on
        // k_2.ﻛ to keep concurrent calls from sharing them.
        try {
            byte[] bytes = encoded.getBytes("");
            String result;
            synchronized (k_2.ﻛ) {
                char[] table = c;
                char[] chars = new char[k_2.ﻐ = bytes.length];
                k_2.ﾇ = 0;
                while (k_2.ﾇ < k_2.ﻐ) {
                    int index = k_2.ﾇ;
                    int last = k_2.ﻐ - 1;
                    int current = k_2.ﾇ;
                    chars[index] = (char) (table[bytes[last - current] + offset] - 243);
                    k_2.ﾇ = current + 1;
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked or not, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.a;
        x tracker = this.b;
        try {
            ArrayList views = new ArrayList<>();
            tracker.l(target, views);
            if (!views.isEmpty()) {
                View targetView = tracker.j(target);
                // A true tracker.i_2.f keeps the listener attached, so it runs again on later
                // layouts.
                if (targetView != null && !tracker.i_2.f) {
                    targetView.removeOnLayoutChangeListener(this);
                }
                tracker.k(target, views);
                tracker.ﾇ(new JSONObject(), views.get(0), target);
            }
        } catch (Throwable th) {
            // Both offsets come to 127: any edge slop below 65536 shifted right by 16 is 0, and
            // View.MeasureSpec.getMode(0) is 0.
            jw.ﻛ(a(127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern(),
                    a(View.MeasureSpec.getMode(0) + 127, "").intern(), th, false);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares none; the return
     * type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
