package com.pelridor.xchat_core.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of server timestamps (milliseconds): fixed patterns, relative post
 * times, list times, ages and durations.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getDateTimeString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds of a date written in the pattern, or 0 when it does not parse. */
    public static long dateString2Time(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Relative time of a post: "5 minutes ago", "2 days ago"; older than a week, the date. With
     * abbreviate the units are short.
     */
    public static String getPostTimeString(Context context, long millis, boolean abbreviate) {
        long now = System.currentTimeMillis();
        if (now - millis < DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(millis, now, 0L).toString();
        }
        if (now - millis >= DateUtils.WEEK_IN_MILLIS) {
            return getDateTimeString(millis, isSameYear(millis, now) ? "MM-dd" : "yyyy-MM-dd");
        }
        int flags = abbreviate ? DateUtils.FORMAT_ABBREV_RELATIVE : 0;
        return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS, flags).toString();
    }

    /**
     * Time of a list row: "HH:mm" today, the month and day this year and the full date before;
     * with withTime the older dates also carry "HH:mm". 0 gives "".
     */
    public static String getTimeShowString(long millis, boolean withTime) {
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        if (DateUtils.isToday(millis)) {
            return getDateTimeString(millis, "HH:mm");
        }
        String date = isSameYear(millis, now) ? "MM-dd" : "yyyy-MM-dd";
        return getDateTimeString(millis, withTime ? date + " HH:mm" : date);
    }

    public static String getTimeStringFromMillis(long millis) {
        return getTimeShowString(millis, false);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour. Negative values count as 0. */
    public static String secToTime(int seconds) {
        int total = Math.max(seconds, 0);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static int getYear(long millis) {
        return calendarOf(millis).get(Calendar.YEAR);
    }

    /** Month from 1 (January) to 12. */
    public static int getMonth(long millis) {
        return calendarOf(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return calendarOf(millis).get(Calendar.DAY_OF_MONTH);
    }

    /** Whole years from the birth date to today, never negative. */
    public static int getAge(long birthMillis) {
        Calendar birth = calendarOf(birthMillis);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int monthDiff = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (monthDiff < 0 || monthDiff == 0 && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static int getAge(Date birth) {
        return getAge(birth.getTime());
    }

    private static boolean isSameYear(long first, long second) {
        return calendarOf(first).get(Calendar.YEAR) == calendarOf(second).get(Calendar.YEAR);
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
