package com.cylenia.vpn.utils;

import java.util.regex.Pattern;

/**
 * Text patterns used by the screens.
 */
public final class TextUtils {
    /**
     * A whole redeem token: three groups of four letters or digits joined by dashes.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("[A-Za-z0-9]{4}-[A-Za-z0-9]{4}-[A-Za-z0-9]{4}");
}
