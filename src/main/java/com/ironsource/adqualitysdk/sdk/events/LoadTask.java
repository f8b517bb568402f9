/*
 * Runs one payload load on a background thread. doInBackground unpacks the callback and supplier
 * and calls load. If the owner's receiver is not active, load registers a ReadyCallbackTask and
 * returns. Otherwise it builds the Event, logs its JSON and runs a SendTask, or runs an ErrorTask
 * when the supplier yields null. An exception from supplying or serializing goes straight to
 * callback.onError with a null event. decode maps char pairs through a 5x5 table, with all its
 * working state in the static CipherState fields guarded by one lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class LoadTask extends AsyncTask<Object, Object, Object> {

    // Branch counters; the odd/even checks on them guard paths that normally never run.
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * Read as a 5x5 grid, where cell (row, column) is at index row*5+column.
     */
    public static final char[] cipherTable = {};
    public final AdRequester owner;

    public LoadTask(AdRequester adRequester) {
        this.owner = adRequester;
    }

    // Decodes a string pairwise through the 5x5 cipherTable.
    public static String decode(byte shift, int length, String encoded) {
        char[] source = encoded.toCharArray();
        String result;
        // Every intermediate value lives in static CipherState fields, so concurrent calls must be
        // serialized to keep their pairs apart.
        synchronized (CipherState.lock) {
            char[] table = LoadTask.cipherTable;
            char[] chars = new char[length];
            if (length % 2 != 0) {
                length--;
                chars[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                CipherState.position = 0;
                while (true) {
                    int position = CipherState.position;
                    if (position >= length) {
                        break;
                    }
                    CipherState.first = source[position];
                    CipherState.second = source[CipherState.position + 1];
                    // A pair of identical chars skips the table; each char is only lowered by
                    // shift.
                    if (CipherState.first == CipherState.second) {
                        chars[CipherState.position] = (char) (CipherState.first - shift);
                        chars[CipherState.position + 1] = (char) (CipherState.second - shift);
                    } else {
                        // A char's value gives its grid cell: for example, value 13 is row 2,
                        // column 3.
                        CipherState.firstRow = CipherState.first / 5;
                        CipherState.firstColumn = CipherState.first % 5;
                        CipherState.secondRow = CipherState.second / 5;
                        CipherState.secondColumn = CipherState.second % 5;
                        // Same column: each char moves up one row, wrapping, so row 0 becomes
                        // (0+4)%5 = 4.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + 5 - 1) % 5;
                            CipherState.secondRow = (CipherState.secondRow + 5 - 1) % 5;
                            int firstIndex = CipherState.firstRow * 5 + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * 5 + CipherState.secondColumn;
                            int target = CipherState.position;
                            chars[target] = table[firstIndex];
                            chars[target + 1] = table[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + 5 - 1) % 5;
                            CipherState.secondColumn = (CipherState.secondColumn + 5 - 1) % 5;
                            int firstIndex = CipherState.firstRow * 5 + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * 5 + CipherState.secondColumn;
                            int target = CipherState.position;
                            chars[target] = table[firstIndex];
                            chars[target + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two chars swap columns. For example, (1,2) and (3,4)
                            // become table[1*5+4] = table[9] and table[3*5+2] = table[17].
                            int firstIndex = CipherState.firstRow * 5 + CipherState.secondColumn;
                            int secondIndex = CipherState.secondRow * 5 + CipherState.firstColumn;
                            int target = CipherState.position;
                            chars[target] = table[firstIndex];
                            chars[target + 1] = table[secondIndex];
                        }
                    }
                    CipherState.position += 2;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Either defers or completes the request; the callback receives the outcome through SendTask,
     * ErrorTask or onError.
     */
    public final void load(ResultCallback callback, AdRequester.PayloadSupplier payloadSupplier) {
        AdRequester owner = this.owner;
        int active = !AdRequester.networkOf(owner).isActive() ? 0 : 38;
        int fallback = 11;
        if (active != 38) {
            // ReadyCallbackTask later removes itself and calls dispatch again. That submits a
            // fresh LoadTask if the owner's ready flag is still false.
            AdRequester.networkOf(owner).addListener(new ReadyCallbackTask(this, callback, payloadSupplier));
            int step = branchSeed + 7;
            int state = LoadTask.branchState = step % 128;
            int parity = step % 2;
            int next = state + 43;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int unused = 11 / 0;
            }
            return;
        }
        sent: {
            try {
                // supply may throw, for example from parsing; the catch below turns that into
                // onError.
                Event supply = payloadSupplier.supply();
                if (supply != null) {
                    // The JSON string is used only for the log line; SendTask receives the Event
                    // itself.
                    String json = PayloadParser.toJson(supply);
                    int step = AdRequester.branchState + 113;
                    int state = AdRequester.branchSeed = step % 128;
                    int parity = step % 2;
                    int next = state + 1;
                    AdRequester.branchState = next % 128;
                    if ((next % 2 != 0 ? 5 : 71) != 71) {
                        throw null;
                    }
                    String tag = AdRequester.loadKey;
                    StringBuilder builder = new StringBuilder();
                    // TextUtils.lastIndexOf("", '0') is -1, so the length is 45 - (-1) = 46.
                    int length = 45 - TextUtils.lastIndexOf("", '0');
                    AdQualityLogger.w(tag,
                            builder.append(decode((byte) (View.combineMeasuredStates(0, 0) + 47), length,
                            "")
                            .intern()).append(json).toString());
                    TaskRunner.run(new SendTask(supply, callback));
                    // Leaves the labeled block after queuing SendTask and skips the counter step
                    // after it.
                    break sent;
                }
                // A null Event is never sent; the ErrorTask reports it with code -1.
                TaskRunner.run(new ErrorTask(supply, callback));
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder();
                // TextUtils.indexOf on an empty string returns -1, so the length is 30.
                int length = 29 - TextUtils.indexOf("", '0', 0, 0);
                // The event argument is null because no Event exists when supplying or serializing
                // fails.
                callback.onError(null,
                        builder.append(decode((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30), length,
                        "")
                        .intern()).append(e.getLocalizedMessage()).toString());
                return;
            }
            int step = LoadTask.branchState + 33;
            branchSeed = step % 128;
            int parity = step % 2;
            return;
        }
        int step = branchSeed + 19;
        LoadTask.branchState = step % 128;
        if ((step % 2 != 0 ? 54 : fallback) == 54) {
            throw null;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object... objArr) {
        int step = branchSeed + 35;
        branchState = step % 128;
        int parity = step % 2;
        int zero = 0;
        Object supplier;
        ResultCallback callback;
        if ((parity != 0 ? 1 : 0) != 0) {
            supplier = objArr[1];
            callback = (ResultCallback) supplier;
        } else {
            callback = (ResultCallback) objArr[0];
            supplier = objArr[1];
        }
        load(callback, (AdRequester.PayloadSupplier) supplier);
        int next = branchSeed + 33;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return null;
    }
}
