/*
 * process takes two ints and a flag; its body is empty.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SessionParent {
    public void process(int first, int second, boolean flag) { }
}
