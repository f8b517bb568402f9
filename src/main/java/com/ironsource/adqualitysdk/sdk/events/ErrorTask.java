/*
 * Reports a payload that could not be sent. It builds a message from a decoded prefix followed by
 * the event's meta code, then passes the event and that message to callback.onError.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

final class ErrorTask extends Task {

    public static final char[] encodedChars = {};

    public final Event payload;

    public final ResultCallback callback;

    public ErrorTask(Event event, ResultCallback callback) {
        this.payload = event;
        this.callback = callback;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.Task
    public final void execute() throws Exception {
        Event payload = this.payload;
        // A null event gives code -1. LoadTask creates this task only when supply() returned null,
        // so on that path the message always ends in -1.
        int code = (payload != null ? 96 : 88) != 96 ? -1 : payload.getMeta().getCode();
        ResultCallback callback = this.callback;
        Event event = this.payload;
        StringBuilder builder = new StringBuilder();
        char key = (char) (android.os.Process.getGidForName("") + 52734);
        int length = 69 - TextUtils.indexOf("", "", 0);
        int offset = android.os.Process.myPid() >> 22;
        String message;
        // XOR-decodes the message prefix from encodedChars.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.position = 0;
            while (true) {
                int index = DecoderState.position;
                if (index >= length) {
                    break;
                }
                // Uses the same per-char XOR scheme as AdRequester.decode, but with its own
                // multiplier. Sharing DecoderState.lock and position keeps it from interleaving
                // with that method.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * 234701979861484104L ^ key);
                index++;
                DecoderState.position = index;
            }
            message = new String(chars);
        }
        callback.onError(event, builder.append(message.intern()).append(code).toString());
    }
}
