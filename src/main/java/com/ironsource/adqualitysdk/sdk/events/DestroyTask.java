package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class DestroyTask extends Task3 {
    /**
     * Lookup table indexed by a byte value plus an offset; each entry minus 165 gives one output
     * character.
     */
    public static final char[] decodeTable = {};
    public final DestroyCallback outer;

    public DestroyTask(DestroyCallback destroyCallback) {
        this.outer = destroyCallback;
    }

    @Override
    public final void run() throws Exception {
        DestroyCallback callback = this.outer;
        ActivityWatcher activityWatcher = callback.watcher;
        int base = ActivityWatcher.indexA;
        int i = base + 45;
        ActivityWatcher.indexB = i % 128;
        int i1 = i % 2;
        boolean active = activityWatcher.active;
        int i2 = base + 7;
        ActivityWatcher.indexB = i2 % 128;
        if ((i2 % 2 == 0 ? 74 : 30) == 74) {
            throw null;
        }
        // An inactive watcher skips the whole branch, so no message is built or sent.
        if ((active ? 73 : 30) != 30) {
            base += 21;
            ActivityWatcher.indexB = base % 128;
            int i3 = base % 2 == 0 ? 50 : 9;
            if (i3 == 50) {
                int i4 = 36 / 0;
            }
            // resolveSizeAndState(0, 0, 0) returns 0, so the offset is 127.
            int offset = View.resolveSizeAndState(0, 0, 0) + 127;
            byte[] bytes = ""
                    .getBytes("ISO-8859-1");
            String message;
            // Decode the message by reading the bytes backwards through the lookup table
            synchronized (PingResultListener.lock) {
                char[] table = DestroyTask.decodeTable;
                // The length is kept in the shared field so that the loop bound sits in the locked
                // shared state.
                char[] chars = new char[PingResultListener.length = bytes.length];
                PingResultListener.index = 0;
                while (PingResultListener.index < PingResultListener.length) {
                    int position = PingResultListener.index;
                    int last = PingResultListener.length - 1;
                    int current = PingResultListener.index;
                    // Output is filled from the end of the byte array: position p reads byte
                    // length-1-p, so with 3 bytes position 0 reads byte 2 and position 2 reads
                    // byte 0.
                    chars[position] = (char) (table[bytes[last - current] + offset] - 165);
                    PingResultListener.index = current + 1;
                }
                message = new String(chars);
            }
            // intern() hands the manager the canonical instance of the rebuilt text.
            activityWatcher.manager.accept(message.intern());
            int i5 = ActivityWatcher.indexB + 115;
            ActivityWatcher.indexA = i5 % 128;
            int i6 = i5 % 2 != 0 ? 60 : 93;
            // With the flag false, a later destroy skips the branch for as long as it stays false.
            callback.watcher.active = false;
            if (i6 == 60) {
                throw null;
            }
        }
    }
}
