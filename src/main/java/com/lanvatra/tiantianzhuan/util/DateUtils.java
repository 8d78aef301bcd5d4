/*
 * Formats the current time with a caller's SimpleDateFormat pattern in the default locale.
 */
package com.lanvatra.tiantianzhuan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Digits only, e.g. 20240131
     */
    public static final String PATTERN_SHORT_WITHOUT_STRIKE = "yyyyMMdd";

    /**
     * A new formatter is built per call, so no formatter is shared between threads;
     * PATTERN_SHORT_WITHOUT_STRIKE gives an eight-digit date.
     */
    public static String getNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
