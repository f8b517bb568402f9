/*
 * Connects a single network whose name comes from ConfigStore.decode. The name is lowercased, a
 * fresh ReportState is registered under that lowercase key in the Reporter, and a task is
 * scheduled that logs and calls connectNetwork with a new Registry as the InitCallback. If
 * connectNetwork throws, the Reporter gets a FAILED result, the error description is stored under
 * the original name and an error report is filed. The nested decode helper is a 16-round block
 * decoder that the scheduled task uses for its log and report text.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.view.ViewConfiguration;

final class SdkManager$14 extends SafeTask {
    public final SdkManager adQualitySdk;
    public final Context context;
    public final SafeTask callback;

    public SdkManager$14(SdkManager adQualitySdk, Context context, SafeTask callback) {
        this.adQualitySdk = adQualitySdk;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        // Created before scheduling and captured by the inner task; it reaches connectNetwork cast
        // to InitCallback, inside the try.
        Registry registry = new Registry();
        int i = ConfigStore.indexB + 111;
        int next = i % 128;
        ConfigStore.indexA = next;
        if (i % 2 != 0) {
            throw null;
        }
        next += 31;
        ConfigStore.indexB = next % 128;
        String intern = ConfigStore.decode("", true, new int[]{}).intern();
        int i3 = ConfigStore.indexA + 107;
        ConfigStore.indexB = i3 % 128;
        // The Reporter is keyed by the lowercase name while the errors map below uses the name as
        // decoded, so lookups must use the matching form.
        String lowerCase = intern.toLowerCase();
        // The state is registered synchronously, before the connect task is scheduled.
        SdkManager.getReporter(this.adQualitySdk).states.put(lowerCase, new ReportState(lowerCase));
        TaskRunner.schedule(new SafeTask() {
            // Round keys for decode: indexes 0 to 15 are used in the rounds and 16 and 17 in the
            // final step, so the array must hold at least 18 entries.
            public static final int[] keySchedule = {};

            // Decodes an obfuscated string constant with a 16-round block cipher.
            public static String decode(int[] input, int size) {
                // The block state and loop index live in shared CipherState statics, so the whole
                // decode holds CipherState.lock.
                synchronized (CipherState.lock) {
                    char[] block = new char[4];
                    // Each input int yields two chars, so the buffer is twice the input length;
                    // size then picks how many leading chars form the string, e.g. 4 ints give 8
                    // chars and size 6 keeps the first 6.
                    char[] result = new char[input.length << 1];
                    // Works on a clone, so this method leaves keySchedule itself as it is.
                    int[] keys = (int[]) keySchedule.clone();
                    CipherState.index = 0;
                    while (true) {
                        int index = CipherState.index;
                        if (index >= input.length) {
                            return new String(result, 0, size);
                        }
                        // Ints are read in pairs, index and index + 1, so the input length must be
                        // even; each int is split into its high and low 16 bits.
                        int first = input[index];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        index++;
                        int second = input[index];
                        char c2 = block[2] = (char) (second >> 16);
                        char c3 = block[3] = (char) second;
                        // The four chars are rejoined into two 32-bit halves, left from the first
                        // int and right from the second.
                        CipherState.left = (c0 << 16) + c1;
                        CipherState.right = (c2 << 16) + c3;
                        // expandKey is applied to the keys before and after each block, so the key
                        // state carries from one block to the next.
                        CipherState.expandKey(keys);
                        // Each round XORs the round key into left, XORs mix(left) into right, then
                        // swaps the halves.
                        for (int i3 = 0; i3 < 16; i3++) {
                            CipherState.right = CipherState.mix(CipherState.left ^= keys[i3]) ^ CipherState.right;
                            int temp = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = temp;
                        }
                        // The last round's swap is undone, then keys[16] goes into right and
                        // keys[17] into left.
                        int temp2 = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = temp2;
                        CipherState.right = temp2 ^ keys[16];
                        CipherState.left ^= keys[17];
                        int left = CipherState.left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        int right = CipherState.right;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        CipherState.expandKey(keys);
                        int position = CipherState.index;
                        int offset = position << 1;
                        result[offset] = block[0];
                        result[offset + 1] = block[1];
                        result[offset + 2] = block[2];
                        result[offset + 3] = block[3];
                        // index moves by 2 because two ints were consumed; the output offset is
                        // index * 2, so block k lands at chars 4k to 4k+3.
                        CipherState.index = position + 2;
                    }
                }
            }

            @Override
            public final void safeRun() {
                SdkManager$14 outer = SdkManager$14.this;
                AdQualityLogger.log(decode(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern(), new StringBuilder().append(decode(new int[]{}, 23 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(lowerCase).toString());
                try {
                    int i5 = SdkManager.flowCounter + 9;
                    SdkManager.flowShadow = i5 % 128;
                    // Both the decoded name and its lowercase form are passed, and the callback
                    // from the outer task is forwarded unchanged.
                    outer.adQualitySdk.connectNetwork(outer.context, intern, lowerCase, (InitCallback) registry, outer.callback);
                    int i7 = SdkManager.flowCounter + 109;
                    SdkManager.flowShadow = i7 % 128;
                } catch (Throwable th) {
                    // Any Throwable from connectNetwork is handled here: FAILED is posted for the
                    // lowercase name and the error text is stored under the original name.
                    TaskRunner.post(new Reporter$4(SdkManager.getReporter(outer.adQualitySdk), lowerCase, ReportState.Result.FAILED));
                    SdkManager.getErrors(outer.adQualitySdk).put(intern, ErrorReporter.describe(th).toString());
                    ErrorReporter.report(decode(new int[]{}, 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new StringBuilder().append(decode(new int[]{}, 25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).append(lowerCase).toString(), th, true, true, true);
                }
            }
        });
    }
}
