/*
 * Every conversion goes through format or parseTime; the other methods are aliases or fix one side
 * to the server pattern. Parsing uses Locale.US so digits read the same on any device, while
 * format writes its output in the device's default locale.
 */
package com.sp.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyyMMddHHmmss" strings in local time. A null or unreadable time formats as
 * "" and parses as 0.
 */
public class DateUtils {
    private static final String SERVER = "yyyyMMddHHmmss";

    public static String format(String time, String from, String to) {
        try {
            // A malformed from or to pattern throws IllegalArgumentException, which is not caught;
            // only parse failures and a null time give "".
            return new SimpleDateFormat(to, Locale.getDefault()).format(new SimpleDateFormat(from, Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String formatDate(String time, String from, String to) {
        return format(time, from, to);
    }

    public static String convertDate(String time, String from, String to) {
        return format(time, from, to);
    }

    public static String convertFormat(String time, String from, String to) {
        return format(time, from, to);
    }

    public static String formatDate(String time) {
        return format(time, SERVER, "dd/MM/yyyy");
    }

    public static String formatDateTime(String time) {
        return format(time, SERVER, "dd/MM/yyyy HH:mm");
    }

    public static String formatTime(String time) {
        return formatDateTime(time);
    }

    public static String formatDisplay(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }

    /** yyyyMMdd, sent as the history filter's dates. */
    public static String formatRequest(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /** Seconds as mm:ss. */
    public static String formatSeconds(int seconds) {
        // Example: 125 seconds gives "02:05"; minutes are not capped, so 6000 gives "100:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatCountdown(int seconds) {
        return formatSeconds(seconds);
    }

    public static long parseTime(String time) {
        try {
            // Returns epoch milliseconds for the string read as local time, so the same string
            // gives different values in different time zones.
            return new SimpleDateFormat(SERVER, Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseMillis(String time) {
        return parseTime(time);
    }

    public static long toMillis(String time) {
        return parseTime(time);
    }

    /** Minutes as {hours, minutes, seconds}. */
    public static int[] splitMinutes(int minutes) {
        // Example: 135 minutes gives {2, 15, 0}; the seconds slot is always 0.
        return new int[]{minutes / 60, minutes % 60, 0};
    }
}
