/*
 * Holds event-sending settings in public fields that the getters return as stored: session key,
 * user id, key list, session id, minimum interval and retry delay. The number fields start at 0
 * and the others at null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventConfig {
    public java.lang.String getSessionKey() { return this.sessionKey; }
    public java.lang.String getUserId() { return this.userId; }
    public java.util.List<java.lang.String> getKeys() { return this.keys; }
    public java.lang.String getSessionId() { return this.sessionId; }
    public int getMinInterval() { return this.minInterval; }
    public long getRetryDelay() { return this.retryDelay; }
    public java.lang.String sessionKey;
    public java.lang.String userId;
    public java.util.List<java.lang.String> keys;
    public java.lang.String sessionId;
    public int minInterval;
    public long retryDelay;
}
