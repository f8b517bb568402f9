/*
 * Posted by ListenerAdapter for each named event, this task fetches the SdkManager from the shared
 * core. It rebuilds a name through a pairwise lookup in a 4-by-4 table under the DecodeState2
 * lock. It then submits that name with a one-element list holding the event.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;

final class DecodeTask extends Task3 {

    /**
     * Read as a 4-by-4 grid through row * 4 + column, so lookups reach indexes 0 to 15.
     */
    public static final char[] SUBSTITUTION_TABLE = {};

    public final ListenerAdapter adapter;

    public final String event;

    public DecodeTask(ListenerAdapter listenerAdapter, String str) {
        this.adapter = listenerAdapter;
        this.event = str;
    }

    @Override
    public final void execute() {
        SdkManager sdkManager = AdQualityCore.getSdkManager(this.adapter.tasks.core);
        // Offset subtracted from characters that are copied rather than looked up: a lone last
        // character and both members of an identical pair.
        byte size = (byte) (114 - View.MeasureSpec.getSize(0));
        // Number of output characters; odd lengths are handled before the pair loop.
        int keyRepeatTimeout = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] charArray = ""
                .toCharArray();
        String decoded;
        // Decodes an obfuscated string pairwise through the substitution table.
        synchronized (DecodeState2.lock) {
            char[] cArr = SUBSTITUTION_TABLE;
            char[] cArr2 = new char[keyRepeatTimeout];
            // With an odd length such as 5, the last character at index 4 is shifted alone and the
            // loop then covers pairs 0-1 and 2-3.
            if (keyRepeatTimeout % 2 != 0) {
                keyRepeatTimeout--;
                cArr2[keyRepeatTimeout] = (char) (charArray[keyRepeatTimeout] - size);
            }
            if (keyRepeatTimeout > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < keyRepeatTimeout) {
                    DecodeState2.first = charArray[DecodeState2.index];
                    DecodeState2.second = charArray[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        cArr2[DecodeState2.index] = (char) (DecodeState2.first - size);
                        cArr2[DecodeState2.index + 1] = (char) (DecodeState2.second - size);
                    } else {
                        // Each character code names a grid cell; for example, 13 is row 3, column
                        // 1.
                        DecodeState2.firstRow = DecodeState2.first / 4;
                        DecodeState2.firstColumn = DecodeState2.first % 4;
                        DecodeState2.secondRow = DecodeState2.second / 4;
                        DecodeState2.secondColumn = DecodeState2.second % 4;
                        // Pairs in one column each move up a row, wrapping so row 0 becomes row 3.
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
            decoded = new String(cArr2);
        }
        // The event is wrapped in an immutable single-element list, so the receiver cannot add to
        // it.
        sdkManager.submit(decoded.intern(), Collections.singletonList(this.event));
    }
}
