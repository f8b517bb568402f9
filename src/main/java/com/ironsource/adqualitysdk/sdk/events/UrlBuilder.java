/*
 * Maps a string to a URL string; as written, buildUrl always returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class UrlBuilder {
    public java.lang.String buildUrl(java.lang.String p0) { return null; }
}
