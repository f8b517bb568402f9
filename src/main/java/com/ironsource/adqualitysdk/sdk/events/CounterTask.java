/*
 * Runs as a ViewVisibilityChecker task. It builds a key string in a locked pass over the shared
 * StreamCipherState and asks SdkSettings whether that key matches the value given at construction.
 * It tells the core it is ready when the two do not match. Two static counters, kept below 128 and
 * shared by all instances, are stepped on every run.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.KeyEvent;

final class CounterTask implements ViewVisibilityChecker {

    /**
     * Both counters are static, so every CounterTask and every run reads and writes the same pair.
     */
    public static int flowState;

    public static int flowCounter = 1;

    public final AdQualityTasks tasks;

    public final String value;

    public CounterTask(AdQualityTasks adQualityTasks, String str) {
        this.tasks = adQualityTasks;
        this.value = str;
    }

    @Override
    public final void run() {
        SdkSettings sdkSettings = SdkSettings.getInstance();
        int i = 0;
        int deadChar = KeyEvent.getDeadChar(0, 0);
        char argb = (char) (Color.argb(0, 0, 0, 0) + 63708);
        char[] charArray = "".toCharArray();
        char[] charArray2 = "".toCharArray();
        char[] charArray3 = "".toCharArray();
        String decoded;
        // Decodes an obfuscated string.
        synchronized (StreamCipherState.lock) {
            // Working copies keep the source arrays unchanged between runs.
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (cArr[0] ^ argb);
            cArr2[2] = (char) (cArr2[2] + deadChar);
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            // The index and current value live in StreamCipherState, so the lock stops two threads
            // from overwriting each other's position.
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int i2 = (StreamCipherState.index + 2) % 4;
                int i4 = (StreamCipherState.index + 3) % 4;
                int product = cArr[StreamCipherState.index % 4] * '\u7fce';
                char c1 = cArr2[i2];
                char current = (char) ((product + c1) % '\uffff');
                StreamCipherState.current = current;
                cArr2[i4] = (char) ((cArr[i4] * 32718 + c1) % 65535);
                cArr[i4] = current;
                int index = StreamCipherState.index;
                cArr3[index] = (char) (current ^ ((charArray3[index] ^ 0) ^ 59026));
                StreamCipherState.index = index + 1;
            }
            decoded = new String(cArr3);
        }
        // When matches returns false the ternary yields 65, which differs from 8, so notifyReady
        // runs; a match yields 8 and skips it.
        if ((!sdkSettings.matches(decoded.intern(), this.value) ? 65 : 8) != 8) {
            int i1 = flowState + 63;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            AdQualityCore.notifyReady(this.tasks.core);
        }
        int i3 = flowCounter + 1;
        flowState = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i) != 0) {
            throw null;
        }
    }
}
