/*
 * Wraps one event. The constructor argument goes only into arg0, while event, payload, session id
 * and user id are separate fields read by the getters.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventWrapper {
    public java.lang.Object arg0;
    public EventWrapper(java.lang.Object a0) {
        this.arg0 = a0;
    }
    /**
     * Chosen over the Object constructor when the argument's static type is RawEvent. Both
     * constructors store the argument in arg0 alone.
     */
    public EventWrapper(com.ironsource.adqualitysdk.sdk.events.RawEvent a0) {
        this.arg0 = a0;
    }
    public java.lang.Object getEvent() { return this.event; }
    public org.json.JSONObject getPayload() { return this.payload; }
    public java.lang.CharSequence getSessionId() { return this.sessionId; }
    public void setSessionId(java.lang.Object p0) { }
    public String userId;
    public void setUserId(String userId) { this.userId = userId; }
    public java.lang.Object event;
    public org.json.JSONObject payload;
    public java.lang.CharSequence sessionId;
}
