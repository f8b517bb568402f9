/*
 * Task that builds a request name through a 16-round block pass under the BlockCipherState lock,
 * then asks the core's Requester for it with a callback. When the result is empty, the callback
 * first sends two built strings through the Requester. It then tracks one event whose payload
 * comes from PayloadFactory, built from the optional value, the SdkManager, the empty flag and the
 * ad config. It flushes the tracker when flushAfter is set, and the core's static counters are
 * stepped on entry.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

final class KeyTask extends Task3 {

    /**
     * Indexes 0 to 17 are read for each block: 0 to 15 as round keys, and 16 and 17 in the closing
     * step.
     */
    public static final int[] KEYS = {};

    public final AdQualityCore core;

    /**
     * When false, the payload gets a null value whatever value holds.
     */
    public final boolean useValue;

    public final String value;

    /**
     * When true, the event tracker is flushed right after tracking.
     */
    public final boolean flushAfter;

    public KeyTask(AdQualityCore adQualityCore, boolean z, String str, boolean z2) {
        this.core = adQualityCore;
        this.useValue = z;
        this.value = str;
        this.flushAfter = z2;
    }

    @Override
    public final void execute() {
        AdQualityCore adQualityCore = this.core;
        int i1 = AdQualityCore.flowState + 97;
        AdQualityCore.flowCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        Requester requester = adQualityCore.requester;
        if (i2 != 1) {
            throw null;
        }
        int[] data = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The output is cut to this length, taken from 14 and the sign of a platform value, out of
        // 16 built characters.
        int length = 14 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
        String decoded;
        // Decodes an obfuscated string block by block.
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[16];
            // The keys are worked on as a clone, so whatever mixKeys does to the array never
            // reaches KEYS.
            int[] iArr = (int[]) KEYS.clone();
            BlockCipherState.index = 0;
            // index steps by 2 and stops at 8, so four blocks are built from data entries 0 to 7,
            // two ints per block.
            while (BlockCipherState.index < 8) {
                cArr[0] = (char) (data[BlockCipherState.index] >> 16);
                cArr[1] = (char) data[BlockCipherState.index];
                cArr[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) data[BlockCipherState.index + 1];
                // Each int contributes its high and low 16 bits, rejoined into one 32-bit half.
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.mixKeys(iArr);
                for (int i = 0; i < 16; i++) {
                    // In one round, left is xored with the round key and passed through round, and
                    // the result is xored into right before the halves swap.
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= iArr[i]) ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                // Undoes the swap made by the last round before the final key xors.
                int i3 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i3;
                BlockCipherState.right ^= iArr[16];
                BlockCipherState.left ^= iArr[17];
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.mixKeys(iArr);
                // The block at index 0 fills chars 0 to 3 and index 2 fills 4 to 7, up to index 6
                // filling 12 to 15.
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            decoded = new String(cArr2, 0, length);
        }
        // The callback runs whenever the Requester calls it, and reads core, useValue, value and
        // flushAfter from this task at that time.
        requester.request(decoded.intern(), new Requester.ResultCallback() {

            // Read as a 4-by-4 grid in the same pair scheme as DecodeTask, so lookups reach
            // indexes 0 to 15.
            public static final char[] CHAR_TABLE = {};

            // Decodes an obfuscated string pairwise through the character table.
            public static String unscramble(byte b, int i1, String str) {
                // b is subtracted from characters copied rather than looked up, and i1 sets the
                // output length, with an odd final character handled alone before the pair loop.
                char[] charArray = str.toCharArray();
                String result;
                synchronized (DecodeState2.lock) {
                    char[] cArr = CHAR_TABLE;
                    char[] cArr2 = new char[i1];
                    if (i1 % 2 != 0) {
                        i1--;
                        cArr2[i1] = (char) (charArray[i1] - b);
                    }
                    if (i1 > 1) {
                        DecodeState2.index = 0;
                        while (DecodeState2.index < i1) {
                            DecodeState2.first = charArray[DecodeState2.index];
                            DecodeState2.second = charArray[DecodeState2.index + 1];
                            if (DecodeState2.first == DecodeState2.second) {
                                cArr2[DecodeState2.index] = (char) (DecodeState2.first - b);
                                cArr2[DecodeState2.index + 1] = (char) (DecodeState2.second - b);
                            } else {
                                // Same grid rules as DecodeTask: a shared column moves up, a
                                // shared row moves left, and otherwise the columns swap.
                                DecodeState2.firstRow = DecodeState2.first / 4;
                                DecodeState2.firstColumn = DecodeState2.first % 4;
                                DecodeState2.secondRow = DecodeState2.second / 4;
                                DecodeState2.secondColumn = DecodeState2.second % 4;
                                if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                                    DecodeState2.firstRow = (DecodeState2.firstRow + 4 - 1) % 4;
                                    DecodeState2.secondRow = (DecodeState2.secondRow + 4 - 1) % 4;
                                    int i = (DecodeState2.firstRow * 4) + DecodeState2.firstColumn;
                                    int i2 = (DecodeState2.secondRow * 4) + DecodeState2.secondColumn;
                                    cArr2[DecodeState2.index] = cArr[i];
                                    cArr2[DecodeState2.index + 1] = cArr[i2];
                                } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                                    DecodeState2.firstColumn = (DecodeState2.firstColumn + 4 - 1) % 4;
                                    DecodeState2.secondColumn = (DecodeState2.secondColumn + 4 - 1) % 4;
                                    int i3 = (DecodeState2.firstRow * 4) + DecodeState2.firstColumn;
                                    int i4 = (DecodeState2.secondRow * 4) + DecodeState2.secondColumn;
                                    cArr2[DecodeState2.index] = cArr[i3];
                                    cArr2[DecodeState2.index + 1] = cArr[i4];
                                } else {
                                    int i5 = (DecodeState2.firstRow * 4) + DecodeState2.secondColumn;
                                    int i6 = (DecodeState2.secondRow * 4) + DecodeState2.firstColumn;
                                    cArr2[DecodeState2.index] = cArr[i5];
                                    cArr2[DecodeState2.index + 1] = cArr[i6];
                                }
                            }
                            DecodeState2.index += 2;
                        }
                    }
                    result = new String(cArr2);
                }
                return result;
            }

            @Override
            public final void onResult(String str) {
                // TextUtils.isEmpty treats both null and a zero-length result as empty.
                boolean isEmpty = TextUtils.isEmpty(str);
                String str2 = null;
                KeyTask outer = KeyTask.this;
                // An empty result triggers an extra send of two built strings, with null as the
                // third argument, before the event is tracked.
                if (isEmpty) {
                    AdQualityCore adQualityCore2 = outer.core;
                    int i1 = AdQualityCore.flowState + 97;
                    AdQualityCore.flowCounter = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 0 : 1;
                    Requester requester2 = adQualityCore2.requester;
                    if (i2 != 1) {
                        throw null;
                    }
                    float complexToFloat = TypedValue.complexToFloat(0);
                    requester2.send(unscramble((byte) (70 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)),
                            14 - TextUtils.getTrimmedLength(""),
                            "").intern(),
                            unscramble((byte) (ImageFormat.getBitsPerPixel(0) + 112), View.MeasureSpec.getSize(0) + 5,
                            "").intern(), null);
                }
                // Tracking runs for empty and non-empty results alike.
                EventTracker eventTracker = AdQualityCore.getEventTracker(outer.core);
                float minVolume = AudioTrack.getMinVolume();
                String decodedString = unscramble((byte) (109 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7, "").intern();
                // str2 stays null unless useValue is set; a null value then falls back to a built
                // string.
                if (outer.useValue) {
                    str2 = outer.value;
                    if (!(str2 != null)) {
                        str2 = unscramble((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 41),
                                (ViewConfiguration.getTouchSlop() >> 8) + 4, "").intern();
                    }
                }
                AdQualityCore adQualityCore3 = outer.core;
                SdkManager sdkManager = AdQualityCore.getSdkManager(adQualityCore3);
                new ContextInfo(AdQualityCore.getContext(adQualityCore3));
                AdQualityCore.getContext(adQualityCore3);
                eventTracker.track(decodedString, PayloadFactory.create(str2, sdkManager, isEmpty, AdQualityCore.getAdConfig(adQualityCore3)));
                // The flush uses a fresh tracker lookup from the core rather than the tracker used
                // for track.
                if (outer.flushAfter) {
                    AdQualityCore.getEventTracker(adQualityCore3).flush();
                }
            }
        });
    }
}
