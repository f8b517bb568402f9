/*
 * Takes requests for an event payload and either starts a background load or writes a log line
 * instead. request checks the key string: when it is non-empty, it wraps the JSON and key in a
 * JsonPayloadSupplier and passes it to dispatch. dispatch submits a new LoadTask while ready is
 * false, and only logs when ready is true. refresh unregisters the shared ConnectivityReceiver and
 * resets ready. LoadTask and ReadyCallbackTask reach that receiver through networkOf.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdRequester {

    // Branch counters; the odd/even checks on them guard paths that normally never run.
    public static int branchSeed = 1;
    public static char[] encodedChars = {};
    public static long xorKey = 1854756681365636744L;
    /**
     * Computed once when the class loads and used as the log tag here and in LoadTask. Since
     * getTrimmedLength("") is 0 and Color.green(0) is 0, the call asks for 14 chars starting at
     * offset 140.
     */
    public static final String loadKey = decode((char) (18767 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
            TextUtils.getTrimmedLength("") + 14, Color.green(0) + 140).intern();
    public static int branchState;
    public boolean ready = false;
    /**
     * Built from the application context, so the receiver holds on to the application rather than
     * the caller's context.
     */
    public final ConnectivityReceiver network;

    static {
        int step = branchSeed + 45;
        branchState = step % 128;
        int parity = step % 2;
    }

    public AdRequester(Context context) {
        this.network = new ConnectivityReceiver(context.getApplicationContext());
    }

    /**
     * Static accessor that LoadTask and ReadyCallbackTask use to reach the owner's receiver.
     */
    public static ConnectivityReceiver networkOf(AdRequester requester) {
        int step = branchSeed + 121;
        branchState = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        ConnectivityReceiver network = requester.network;
        if (odd == 1) {
            throw null;
        }
        return network;
    }

    // XOR-decodes a slice of encodedChars.
    public static String decode(char key, int length, int offset) {
        // The lock is needed because DecoderState.position is a shared static index. Without it,
        // two concurrent decodes would advance each other's position and mix their output.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.position = 0;
            while (true) {
                int index = DecoderState.position;
                if (index >= length) {
                    return new String(chars);
                }
                // Output char i is encodedChars[offset+i] XOR (i*xorKey) XOR key, truncated to 16
                // bits. For i = 0 the middle term is 0, so the char is just encodedChars[offset]
                // XOR key.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                index++;
                DecoderState.position = index;
            }
        }
    }

    /**
     * The callback and supplier given to Dispatcher.submit reach LoadTask.doInBackground, which
     * reads the callback from index 0 and the supplier from index 1.
     */
    public final void dispatch(ResultCallback callback, PayloadSupplier payloadSupplier) {
        int step = branchState + 21;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        // When ready is true no load is started: the request is dropped after a verbose log line.
        if ((this.ready ? 59 : 16) != 59) {
            Dispatcher.submit(new LoadTask(this), callback, payloadSupplier);
            return;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For any non-negative thread time the signum term is 1, so the key is 0.
        // resolveOpacity(0, 0) returns 0, so the length is 63.
        String message = decode((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                63 - Drawable.resolveOpacity(0, 0), 77 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        AdQualityLogger.verbose(loadKey, message);
        int next = branchSeed + 23;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * Instance counterpart of networkOf, returning the same receiver.
     */
    public final ConnectivityReceiver getNetwork() {
        int seed = AdRequester.branchSeed;
        int step = seed + 103;
        branchState = step % 128;
        int parity = step % 2;
        int next = seed + 49;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return this.network;
    }

    @TargetApi(3)
    public final void request(String str, JSONObject json, ResultCallback callback) {
        int step = branchState + 45;
        branchSeed = step % 128;
        int parity = step % 2;
        // TextUtils.isEmpty treats both null and "" as empty. Such a request is never dispatched;
        // it only produces an error log.
        if ((TextUtils.isEmpty(str) ? 50 : 41) != 50) {
            dispatch(callback, new JsonPayloadSupplier(json, str));
            return;
        }
        int next = branchState + 99;
        branchSeed = next % 128;
        int variant = next % 2 == 0 ? 46 : 32;
        String tag = loadKey;
        char key;
        int length;
        int offset;
        if (variant != 32) {
            key = (char) (ViewConfiguration.getFadingEdgeLength() >> 92);
            length = 104 << (ViewConfiguration.getDoubleTapTimeout() << 83);
            offset = View.resolveSize(0, 1);
        } else {
            // For a fading-edge length below 65536 the key is 0. resolveSize(0, 0) returns 0
            // because the spec's mode is UNSPECIFIED, so this branch reads 77 chars from offset 0.
            key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            length = 77 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            offset = View.resolveSize(0, 0);
        }
        AdQualityLogger.e(tag, decode(key, length, offset).intern());
    }

    /**
     * Both branches unregister the receiver; they differ only in whether ready ends up false or
     * true. With ready true, later dispatch calls only log.
     */
    public final void refresh() {
        int step = branchSeed + 55;
        branchState = step % 128;
        int variant = step % 2 != 0 ? 5 : 42;
        ConnectivityReceiver connectivityReceiver = this.network;
        boolean z;
        if (variant != 42) {
            connectivityReceiver.unregister();
            z = false;
        } else {
            connectivityReceiver.unregister();
            z = true;
        }
        this.ready = z;
    }

    /**
     * Builds the Event lazily. LoadTask.load calls supply on the background thread, and only after
     * the receiver reports active.
     */
    public interface PayloadSupplier {
        Event supply();
    }
}
