/*
 * Builds a JSON record for one ad session, stores it in the manager's records under the session
 * id, then takes one of three paths based on the session's status and the network's rejection
 * state. A matching status or a rejected network is logged and reported to the Reporter as an
 * error. Otherwise the session is validated: a valid one is scheduled for follow-up and kept
 * pending, and an invalid one is reported as failed, with the init listener told its version is
 * not supported. Two static helpers turn encoded characters into the keys and messages used here.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

/**
 * Holds what one session-handling run needs; all four fields are set once in the constructor and
 * only read afterwards.
 */
final class SdkManager$1 extends SafeTask {

    /**
     * Lookup table for decryptPairs: each grid position row * 6 + col is an index into it, so
     * every unequal pair of input characters must map to positions inside the table.
     */
    public static final char[] pairTable = {};

    public final SdkManager adQualitySdk;
    public final AdSession adSession;
    /**
     * Network key used for the rejection check and for every Reporter post in this task and in
     * onError.
     */
    public final String networkName;
    /**
     * Only used to start the error report message on the invalid-session path.
     */
    public final String adapterName;

    public SdkManager$1(SdkManager adQualitySdk, AdSession adSession, String networkName, String adapterName) {
        this.adQualitySdk = adQualitySdk;
        this.adSession = adSession;
        this.networkName = networkName;
        this.adapterName = adapterName;
    }

    @Override
    public final void safeRun() throws Exception {
        // The record starts from the session's data; later steps add flags to this same local
        // object or remove them from it.
        JSONObject aed = SdkManager.createRecord(this.adSession);
        // Marks the record with a true flag that lasts only while this method runs; a key built
        // from the same base number is removed again at the end.
        aed.put(decryptXor(11717 - TextUtils.getOffsetBefore("", 0), "").intern(), true);
        // Stored before any branch runs, so the session has a record even if a later step throws.
        SdkManager.getRecords(this.adQualitySdk).put(this.adSession.getId(), aed);
        String status = this.adSession.getStatus();
        // The constant is the receiver of equals, so a null status does not throw here and falls
        // through to the rejection check.
        if (decryptXor(16834517 + Color.rgb(0, 0, 0), "").intern().equals(status)) {
            String t = decryptPairs((byte) (111 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 16 - (android.os.Process.myTid() >> 22), "").intern();
            StringBuilder n = new StringBuilder().append(this.adSession.getName());
            n.append(decryptXor(17231 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern());
            AdQualityLogger.log(t, n.toString());
            // Reporter$5 gets the network name and the ERROR reason and is posted to TaskRunner
            // rather than run inline.
            TaskRunner.post(new Reporter$5(SdkManager.getReporter(this.adQualitySdk), this.networkName, ReportState.Reason.ERROR));
        } else if (SdkManager.isRejected(this.adQualitySdk, this.networkName)) {
            String t2 = decryptPairs((byte) (111 + (android.os.Process.myTid() >> 22)), 15 - TextUtils.lastIndexOf("", '0'), "").intern();
            StringBuilder n2 = new StringBuilder().append(this.adSession.getName());
            n2.append(decryptXor(42433 + Color.argb(0, 0, 0, 0), "").intern());
            AdQualityLogger.log(t2, n2.toString());
            TaskRunner.post(new Reporter$5(SdkManager.getReporter(this.adQualitySdk), this.networkName, ReportState.Reason.ERROR));
            // Unlike the first branch, the rejected path also leaves an extra true flag in the
            // record.
            aed.put(decryptXor(23040 + TextUtils.indexOf("", '0', 0, 0), "").intern(), true);
        } else {
            // Branch guards driven by the shared flow counters
            int i1 = SdkManager.flowCounter + 123;
            SdkManager.flowShadow = i1 % 128;
            if (i1 % 2 == 0) {
                SdkManager.validate(this.adSession, status);
                throw null;
            }
            // Validation receives both the session and the status read earlier, so all three paths
            // work from a single read of the status.
            boolean valid = SdkManager.validate(this.adSession, status);
            int i2 = SdkManager.flowCounter + 35;
            SdkManager.flowShadow = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            if (valid) {
                // A valid session gets a follow-up task built around this task and joins the
                // manager's pending sessions, so it stays tracked after this run ends.
                TaskRunner.schedule(new SdkManager$1$5(this));
                SdkManager.getPendingSessions(this.adQualitySdk).add(this.adSession);
            } else {
                // Invalid session: the record gets a false flag, the Reporter is told FAILED, an
                // error report naming the adapter is filed, and the init listener receives
                // AD_NETWORK_VERSION_NOT_SUPPORTED_YET.
                long s = SystemClock.uptimeMillis();
                // The length passed to decryptPairs is 2 plus the sign of uptimeMillis, computed
                // as -1, 0 or 1 by the nested comparison.
                aed.put(decryptPairs((byte) (70 - TextUtils.lastIndexOf("", '0', 0, 0)), (s < 0L ? -1 : s == 0L ? 0 : 1) + 2, "").intern(), false);
                TaskRunner.post(new Reporter$4(SdkManager.getReporter(this.adQualitySdk), this.networkName, ReportState.Result.FAILED));
                String t3 = decryptPairs((byte) (111 + TextUtils.indexOf("", "", 0)), 16 + (android.os.Process.myTid() >> 22), "").intern();
                StringBuilder n3 = new StringBuilder().append(this.adapterName);
                n3.append(decryptPairs((byte) (83 - (ViewConfiguration.getTouchSlop() >> 8)), 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern());
                // The null Throwable and the three trailing true flags go straight to
                // ErrorReporter; no exception exists on this path.
                ErrorReporter.report(t3, n3.toString(), null, true, true, true);
                // The listener message is the session name, a decoded separator, the session
                // status and a decoded tail, in that order.
                this.adQualitySdk.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, new StringBuilder().append(this.adSession.getName()).append(decryptPairs((byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 8), 13 + Color.red(0), "").intern()).append(this.adSession.getStatus()).append(decryptPairs((byte) (104 + TextUtils.lastIndexOf("", '0')), 38 - Color.alpha(0), "").intern()).toString());
            }
        }
        // Runs after whichever branch was taken, provided none threw, and removes the temporary
        // flag set at the start.
        aed.remove(decryptXor(11717 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern());
    }

    // Decodes an obfuscated string constant.
    public static String decryptXor(int key, String encoded) {
        char[] input = encoded.toCharArray();
        // The key and loop index live in shared static DecodeState fields, so the whole decode
        // holds DecodeState.lock; without it two threads decoding at once would overwrite each
        // other's position.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            // Output is exactly as long as the input, with no padding or length field.
            char[] output = new char[input.length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= input.length) {
                    return new String(output);
                }
                // Multiplication binds tighter than XOR, so each char is input[index] ^ (key *
                // index) ^ the long constant, with key * index done in int arithmetic and then
                // widened; the cast to char keeps the low 16 bits. At index 0 the key term is
                // zero, so the first char depends only on the input and the constant.
                output[index] = (char) (int) (input[index] ^ DecodeState.key * index ^ 0xcc1bf453dcd07fbL);
                DecodeState.index++;
            }
        }
    }

    // Decodes an obfuscated string constant using a 6x6 pair table.
    public static String decryptPairs(byte delta, int length, String encoded) {
        char[] input = encoded.toCharArray();
        String result;
        synchronized (PairDecodeState.lock) {
            char[] key = SdkManager$1.pairTable;
            // Output length comes from the length argument, not from the encoded text, so the
            // input must hold at least that many chars.
            char[] output = new char[length];
            // An odd length is handled first: the last char is shifted down by delta alone and
            // length drops by one, so the pair loop sees an even count; a length of 1 becomes 0
            // and skips the loop.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - delta);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (true) {
                    int index = PairDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    PairDecodeState.charA = input[index];
                    PairDecodeState.charB = input[PairDecodeState.index + 1];
                    // Two equal chars are not looked up; each is just shifted down by delta.
                    if (PairDecodeState.charA == PairDecodeState.charB) {
                        output[PairDecodeState.index] = (char) (PairDecodeState.charA - delta);
                        output[PairDecodeState.index + 1] = (char) (PairDecodeState.charB - delta);
                    } else {
                        // Unequal chars are treated as cells of a 6-column grid, with row = code /
                        // 6 and col = code % 6; for example, code 13 is row 2, col 1.
                        PairDecodeState.rowA = PairDecodeState.charA / 6;
                        PairDecodeState.colA = PairDecodeState.charA % 6;
                        PairDecodeState.rowB = PairDecodeState.charB / 6;
                        PairDecodeState.colB = PairDecodeState.charB % 6;
                        // Same column: both rows move up one with wraparound, so codes 1 and 13
                        // (rows 0 and 2, col 1) become rows 5 and 1, which are table indexes 31
                        // and 7.
                        if (PairDecodeState.colA == PairDecodeState.colB) {
                            PairDecodeState.rowA = (PairDecodeState.rowA + 6 - 1) % 6;
                            PairDecodeState.rowB = (PairDecodeState.rowB + 6 - 1) % 6;
                            int first = PairDecodeState.rowA * 6 + PairDecodeState.colA;
                            int second = PairDecodeState.rowB * 6 + PairDecodeState.colB;
                            int position = PairDecodeState.index;
                            output[position] = key[first];
                            output[position + 1] = key[second];
                        } else if (PairDecodeState.rowA == PairDecodeState.rowB) {
                            PairDecodeState.colA = (PairDecodeState.colA + 6 - 1) % 6;
                            PairDecodeState.colB = (PairDecodeState.colB + 6 - 1) % 6;
                            int first = PairDecodeState.rowA * 6 + PairDecodeState.colA;
                            int second = PairDecodeState.rowB * 6 + PairDecodeState.colB;
                            int position = PairDecodeState.index;
                            output[position] = key[first];
                            output[position + 1] = key[second];
                        } else {
                            // Different row and column: the columns are swapped, so 7 (row 1, col
                            // 1) and 14 (row 2, col 2) become indexes 8 and 13.
                            int first = PairDecodeState.rowA * 6 + PairDecodeState.colB;
                            int second = PairDecodeState.rowB * 6 + PairDecodeState.colA;
                            int position = PairDecodeState.index;
                            output[position] = key[first];
                            output[position + 1] = key[second];
                        }
                    }
                    // Pairs advance two at a time through the shared PairDecodeState.index, which
                    // is why this loop also runs under the lock.
                    PairDecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final void onError(Throwable th) {
        // The Reporter gets an ERROR result for the network, and ErrorReporter receives the
        // Throwable with a message made of a decoded prefix followed by the network name.
        String networkName = this.networkName;
        TaskRunner.post(new Reporter$4(SdkManager.getReporter(this.adQualitySdk), networkName, ReportState.Result.ERROR));
        ErrorReporter.report(decryptPairs((byte) (111 - (ViewConfiguration.getTapTimeout() >> 16)), 16 - TextUtils.getTrimmedLength(""), "").intern(), new StringBuilder().append(decryptPairs((byte) (ImageFormat.getBitsPerPixel(0) + 119), 29 + Drawable.resolveOpacity(0, 0), "").intern()).append(networkName).toString(), th, true, true, true);
    }
}
