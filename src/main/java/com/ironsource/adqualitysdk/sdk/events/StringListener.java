/*
 * A class rather than an interface; accept takes one string and has an empty body.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class StringListener {
    public void accept(java.lang.String p0) { }
}
