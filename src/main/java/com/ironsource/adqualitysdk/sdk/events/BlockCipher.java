/*
 * Keeps a static lock object and a position counter shared by every caller in the process.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BlockCipher {
    public static java.lang.Object lock = new Object();
    public static int position;
}
