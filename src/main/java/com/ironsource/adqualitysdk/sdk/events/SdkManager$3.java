/*
 * Tries to initialize one network through SdkManager.attemptInit and reports any Throwable it
 * throws. A start message with the network name is logged first. On failure, a FAILED result is
 * posted to the Reporter when one exists, the error description is stored under the adapter name
 * and an error report is filed. decryptRc4 supplies the message strings, and two static counters
 * are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class SdkManager$3 extends SafeTask {
    /**
     * Static counters shared by every instance of this class, updated in the failure path.
     */
    public static int flowCounter;
    public static int flowShadow = 1;
    public final SdkManager adQualitySdk;
    public final String networkName;
    public final Context context;
    public final String adapterName;
    public final List adapterNames;
    public final SafeTask callback;

    /**
     * Parameter order differs from field order, with context first and callback third, so call
     * sites must follow this signature rather than the field list.
     */
    public SdkManager$3(Context context, SdkManager adQualitySdk, SafeTask callback, String networkName, String adapterName, List adapterNames) {
        this.adQualitySdk = adQualitySdk;
        this.networkName = networkName;
        this.context = context;
        this.adapterName = adapterName;
        this.adapterNames = adapterNames;
        this.callback = callback;
    }

    // Decodes an obfuscated string constant.
    public static String decryptRc4(char c, int i, String encoded, String seed) {
        char[] key = seed.toCharArray();
        char[] input = encoded.toCharArray();
        char[] key2 = "".toCharArray();
        synchronized (SyncLock.lock) {
            // The seed and the second state array are cloned under SyncLock.lock, so the caller's
            // arrays stay unchanged and the shared index is not disturbed by another thread.
            char[] key3 = (char[]) key.clone();
            char[] backupKey2 = (char[]) key2.clone();
            // The char argument is XORed into the first seed char and the int argument is added to
            // slot 2 of the second state array, so both change the stream before it starts.
            key3[0] = (char) (c ^ key3[0]);
            backupKey2[2] += (char) i;
            int length = input.length;
            char[] output = new char[length];
            SyncLock.index = 0;
            while (true) {
                int index = SyncLock.index;
                if (index >= length) {
                    return new String(output);
                }
                // The state works on four slots: step n reads seed slot n % 4 and carry slot (n +
                // 2) % 4, then writes slot (n + 3) % 4 of both arrays. For n = 0 that means
                // reading 0 and 2 and writing 3; for n = 1, reading 1 and 3 and writing 0. The
                // seed needs at least four chars.
                int iNext = (index + 2) % 4;
                int jNext = (index + 3) % 4;
                int state = key3[index % 4] * 32718;
                char carry = backupKey2[iNext];
                // Results are reduced mod 65535, so each generated value stays in 0 to 65534.
                char temp = (char) ((state + carry) % 65535);
                SyncLock.last = temp;
                backupKey2[jNext] = (char) ((key3[jNext] * 32718 + carry) % 65535);
                key3[jNext] = temp;
                int currentIndex = SyncLock.index;
                // Each output char is the generated value XOR the input char XOR 4269; the 0L and
                // 0 terms change nothing.
                output[currentIndex] = (char) (int) (temp ^ input[currentIndex] ^ 0L ^ 0 ^ 4269);
                SyncLock.index = currentIndex + 1;
            }
        }
    }

    @Override
    public final void safeRun() {
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        // The log title is decoded first; the message is a decoded prefix plus the network name.
        String t = decryptRc4((char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 48644), TextUtils.indexOf("", '0', 0) + 1, "", "").intern();
        StringBuilder n = new StringBuilder().append(decryptRc4((char) View.resolveSize(0, 0), -244495858 - Color.argb(0, 0, 0, 0), "", "").intern());
        String networkName = this.networkName;
        n.append(networkName);
        AdQualityLogger.log(t, n.toString());
        try {
            // On success the method returns at once; everything below handles a Throwable from
            // attemptInit.
            SdkManager.attemptInit(this.context, this.adQualitySdk, this.callback, this.adapterName, networkName, this.adapterNames);
            return;
        } catch (Throwable t2) {
            SdkManager adQualitySdk = this.adQualitySdk;
            // The Reporter is checked for null only here; the errors map and ErrorReporter are
            // used without such a check.
            if (SdkManager.getReporter(adQualitySdk) != null) {
                TaskRunner.post(new Reporter$4(SdkManager.getReporter(adQualitySdk), networkName, ReportState.Result.FAILED));
                int i1 = flowCounter + 33;
                flowShadow = i1 % 128;
            }
            // Errors are keyed by adapter name, while the Reporter post above uses the network
            // name.
            SdkManager.getErrors(adQualitySdk).put(this.adapterName, ErrorReporter.describe(t2).toString());
            String t3 = decryptRc4((char) (48643 - Gravity.getAbsoluteGravity(0, 0)), TextUtils.getCapsMode("", 0, 0), "", "").intern();
            StringBuilder n2 = new StringBuilder().append(decryptRc4((char) (KeyEvent.getMaxKeyCode() >> 16), -1976611977 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", "").intern());
            n2.append(networkName);
            ErrorReporter.report(t3, n2.toString(), t2, true, true, true);
            int i2 = flowShadow + 51;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
    }
}
