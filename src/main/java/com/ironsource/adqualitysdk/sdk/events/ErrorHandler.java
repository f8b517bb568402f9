/*
 * Receives SdkSettings callbacks for a missing network and for a config load timeout. Each becomes
 * an init failure on the shared core, pairing a fixed ISAdQualityInitError with a message built by
 * the static decode helper. decode holds the ShiftCipherState lock for the whole build because its
 * index and shift are shared statics. Static counters below 128 are stepped on each callback, and
 * in onNoNetwork they pick the decode parameters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ErrorHandler implements SdkSettings.Callback {

    public static int flowState;

    public static int flowCounter = 1;

    public final AdQualityTasks tasks;

    public ErrorHandler(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    public static String decode(int i, int i2, int i3, String str, boolean z) {
        // Only the first i characters of str are read, so str must be at least that long and i3
        // must not exceed i.
        char[] charArray = str.toCharArray();
        synchronized (ShiftCipherState.lock) {
            char[] cArr = new char[i];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < i) {
                ShiftCipherState.current = charArray[ShiftCipherState.index];
                // Each character is moved by i2 minus 178; for example, 300 with i2 of 0 becomes
                // 122.
                cArr[ShiftCipherState.index] = (char) (ShiftCipherState.current + i2);
                int i4 = ShiftCipherState.index;
                cArr[i4] = (char) (cArr[i4] - 178);
                ShiftCipherState.index = i4 + 1;
            }
            // A positive i3 rotates left by i3: with i of 5 and i3 of 2, abcde becomes cdeab.
            if (i3 > 0) {
                ShiftCipherState.shift = i3;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(cArr2, ShiftCipherState.shift, cArr, 0, i - ShiftCipherState.shift);
            }
            // Reversal runs after rotation, so the order of the two steps matters.
            if (z) {
                char[] cArr3 = new char[i];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < i) {
                    cArr3[ShiftCipherState.index] = cArr[(i - ShiftCipherState.index) - 1];
                    ShiftCipherState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    @Override
    public final void onNoNetwork() {
        // The parity of the stepped counter chooses the branch: an odd sum gives 98 and takes the
        // second block, while an even sum takes the first.
        int i = flowCounter + 15;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 98 : 91;
        AdQualityTasks adQualityTasks = this.tasks;
        AdQualityCore adQualityCore;
        ISAdQualityInitError iSAdQualityInitError;
        int length;
        int offset;
        int shift;
        boolean z;
        if (i1 != 98) {
            adQualityCore = adQualityTasks.core;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            length = 22 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1);
            offset = (ViewConfiguration.getEdgeSlop() >> 16) + 278;
            shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
            z = true;
        } else {
            adQualityCore = adQualityTasks.core;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            // Shift distances on an int are masked to five bits, so -1 acts as 31, >>> 48 as >>>
            // 16, and >> 77 as >> 13.
            length = 85 >>> (zoomControlsTimeout2 < 0 ? -1 : zoomControlsTimeout2 == 0 ? 0 : 1);
            offset = (ViewConfiguration.getEdgeSlop() >>> 48) + 10501;
            shift = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 77);
            z = false;
        }
        // Both branches report NO_NETWORK_CONNECTION; only the message differs.
        AdQualityCore.notifyInitFailed(adQualityCore, iSAdQualityInitError,
                decode(length, offset, shift,
                "",
                z).intern());
    }

    @Override
    public final void onConfigTimeout() {
        int i = flowState + 37;
        flowCounter = i % 128;
        int i1 = i % 2;
        // Unlike onNoNetwork, the message parameters here do not depend on the counters, and the
        // counters are stepped both before and after the report.
        AdQualityCore.notifyInitFailed(this.tasks.core, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                decode(34 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 271,
                6 - TextUtils.getTrimmedLength(""),
                "",
                false).intern());
        int i2 = flowState + 33;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
