/*
 * Holds an int status code read through getStatusCode, plus a static COMPLETE object that stays
 * null until set.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Status {
    public int getStatusCode() { return this.statusCode; }
    public static java.lang.Object COMPLETE;
    public int statusCode;
}
