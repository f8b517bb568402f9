/*
 * Keeps a session's id, status, name and version in public fields, and its getters return them as
 * stored. All four are null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class AdSession {
    public void start() { }
    public java.lang.String getId() { return this.id; }
    public java.lang.String getStatus() { return this.status; }
    public java.lang.Object getName() { return this.name; }
    public java.lang.Object getVersion() { return this.version; }
    public java.lang.String id;
    public java.lang.String status;
    public java.lang.Object name;
    public java.lang.Object version;
}
