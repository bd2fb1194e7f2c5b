package com.melnovio.test.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time in milliseconds as local date and time text.
 */
public class DateFormatUtil {

    /**
     * A new formatter on each call, so calls from different threads share none. The default time
     * zone applies, and Locale.US keeps the digits ASCII.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        // 24-hour clock, for example "13:05:09".
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
