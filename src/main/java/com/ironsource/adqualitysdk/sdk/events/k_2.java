package com.ironsource.adqualitysdk.sdk.events;

public class k_2 {
    /** Lock and cursors shared by the x$3 string table reader. */
    public static final Object ﻛ = new Object();
    public static int ﻐ;
    public static int ﾇ;
}
