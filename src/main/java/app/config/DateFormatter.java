package app.config;

import android.content.Context;

import com.garlavio.DonnerApplication;
import com.garlavio.doriff.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates and durations as the lists, recorders and editors show them; times are in ms. */
public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    private static String pattern(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Date and time to the minute, e.g. 2024-05-01 18:30. */
    public static String format(long time) {
        return pattern("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDate(long time) {
        return pattern("yyyy-MM-dd", time);
    }

    /** Year, month and day with the Chinese date signs, e.g. 2024年05月01日. */
    public static String formatDateChinese(long time) {
        return pattern("yyyy\u5e74MM\u6708dd\u65e5", time);
    }

    /** A stamp for default file and preset names, e.g. 20240501_183005. */
    public static String formatShortDateTime(long time) {
        return pattern("yyyyMMdd_HHmmss", time);
    }

    public static String formatRelativeTime(long time, Context context) {
        return TimeUtils.formatRelativeTime(context, time);
    }

    /** A length in ms as minutes and seconds, e.g. 75500 gives 01:15. */
    public static String formatSeconds(long ms) {
        long seconds = Math.max(ms, 0L) / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** A length in ms as mm:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(long ms) {
        long seconds = Math.max(ms, 0L) / 1000L;
        if (seconds >= 3600L) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
        }
        return formatSeconds(ms);
    }

    /**
     * The time left until endTime (ms), counted from now, as h:mm:ss with the days before it, e.g.
     * 1d 02:03:04; a past end time gives 00:00:00 and an end time of 0 (none) never expires.
     */
    public static String formatCountdown(long endTime) {
        if (endTime <= 0L) {
            return DonnerApplication.Companion.getContext().getString(R.string.never_expire);
        }
        long seconds = Math.max(endTime - System.currentTimeMillis(), 0L) / 1000L;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L % 24L, seconds / 60L % 60L, seconds % 60L);
        return seconds >= 86400L ? seconds / 86400L + "d " + time : time;
    }

    public static String formatSeconds(int ms) {
        return formatSeconds((long) ms);
    }

    public static String formatDuration(int ms) {
        return formatDuration((long) ms);
    }
}
