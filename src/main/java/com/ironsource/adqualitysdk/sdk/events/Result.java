/*
 * Declares four static Object constants, all null until something assigns them.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Result {
    public static java.lang.Object FAILED;
    public static java.lang.Object STARTED;
    public static java.lang.Object ERROR;
    public static java.lang.Object REJECTED;
}
