package com.cylenia.vpn.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for the billing screens.
 */
public final class StringUtils {
    private static final Pattern PERIOD = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    /**
     * Turns a billing period in ISO 8601 form (P1W, P1M, P3M, P1Y...) into words: "1 month",
     * "3 months", "1 year 6 months". A text that is not such a period is returned as it is.
     */
    public static String formatBillingPeriod(Context context, String period) {
        if (period == null) {
            return "";
        }
        Matcher m = PERIOD.matcher(period);
        if (!m.matches()) {
            return period;
        }
        String[] units = {"year", "month", "week", "day"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < units.length; i++) {
            String count = m.group(i + 1);
            if (count == null) {
                continue;
            }
            int n = Integer.parseInt(count);
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(n).append(' ').append(units[i]).append(n == 1 ? "" : "s");
        }
        return sb.length() > 0 ? sb.toString() : period;
    }
}
