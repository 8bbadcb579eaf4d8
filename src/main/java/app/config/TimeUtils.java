/*
 * Formats millisecond timestamps as relative phrases from string resources, or as dates in fixed
 * US patterns, and compares two times by calendar fields in the default time zone.
 * formatRelativeTime picks its wording from the time elapsed: minutes under an hour, hours under a
 * day, yesterday or two days under two days, and a date after that. The $default helpers put in
 * the current time when the caller leaves out now.
 */
package app.config;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.jetbrains.annotations.NotNull;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    @NotNull
    public static final String formatRelativeTime(@NotNull Context context, long time) {
        long elapsed = System.currentTimeMillis() - time;
        // Example: 30 seconds elapsed gives 0 minutes, shown as 1; a time in the future gives a
        // negative value, which is also shown as 1.
        if (elapsed < 3600000L) {
            String string = context.getString(StringIds.MINUTES_AGO);
            long minutes = elapsed / 60000L;
            return String.format(string, Integer.valueOf(minutes < 1L ? 1 : (int) minutes));
        }
        if (elapsed < 86400000L) {
            String string = context.getString(StringIds.HOURS_AGO);
            // Example: 90 minutes elapsed falls here and gives 1 hour.
            long hours = elapsed / 3600000L;
            return String.format(string, Integer.valueOf(hours < 1L ? 1 : (int) hours));
        }
        if (elapsed < 172800000L) {
            String string;
            // Example: 30 hours elapsed gives yesterday if its day of year equals that of now
            // minus 24 hours; otherwise the days-ago text is filled with 2.
            if (isYesterdayDefault$default(INSTANCE, time, 0L, 2, null)) {
                string = context.getString(StringIds.YESTERDAY);
            } else {
                string = String.format(context.getString(StringIds.DAYS_AGO), Integer.valueOf(2));
            }
            return string;
        }
        if (elapsed < 172800000L) {
            return context.getString(StringIds.YESTERDAY);
        }
        // After 48 hours, a time in the current calendar year shows month and day only; an earlier
        // year adds the year.
        if (isSameYearDefault$default(INSTANCE, time, 0L, 2, null)) {
            return INSTANCE.formatMonthDay(time);
        }
        return INSTANCE.formatMonthDayYear(time);
    }

    @NotNull
    public static String formatMonthDay(long time) {
        String str = new SimpleDateFormat("MMM dd", Locale.US).format(new Date(time));
        return str;
    }

    @NotNull
    public static String formatMonthDayYear(long time) {
        String str = new SimpleDateFormat("MMM dd , yyyy", Locale.US).format(new Date(time));
        return str;
    }

    @NotNull
    public static String formatMonthYear(long time) {
        return new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date(time));
    }

    @NotNull
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public static boolean isSameDay(long time, long now) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarSubtract = Calendar.getInstance();
        calendar.setTime(new Date(now));
        calendarSubtract.setTime(new Date(time));
        // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, so both the year and the day must match.
        return calendar.get(1) == calendarSubtract.get(1) && calendar.get(6) == calendarSubtract.get(6);
    }

    public static boolean isSameYear(long time, long now) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarSubtract = Calendar.getInstance();
        calendar.setTime(new Date(now));
        calendarSubtract.setTime(new Date(time));
        return calendar.get(1) == calendarSubtract.get(1);
    }

    /**
     * Only the day of year is compared, so the same date in different years matches.
     */
    public static boolean isSameDayOfYear(long time, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(now));
        Calendar calendarSubtract = Calendar.getInstance();
        calendarSubtract.setTime(new Date(time));
        return calendar.get(6) == calendarSubtract.get(6);
    }

    public static boolean isYesterday(long time, long now) {
        Calendar calendar = Calendar.getInstance();
        // The year is not compared, and a fixed 24 hours is subtracted from now before its day of
        // year is taken.
        calendar.setTime(new Date(now - 86400000));
        Calendar calendarSubtract = Calendar.getInstance();
        calendarSubtract.setTime(new Date(time));
        return calendar.get(6) == calendarSubtract.get(6);
    }

    /**
     * Bit 2 of mask means now was left out and is replaced with the current time; marker is not
     * used.
     */
    public static boolean isSameYearDefault$default(TimeUtils timeUtils, long time, long now, int mask, Object marker) {
        if ((mask & 2) != 0) {
            now = System.currentTimeMillis();
        }
        return timeUtils.isSameYear(time, now);
    }

    public static boolean isSameDayOfYearDefault$default(TimeUtils timeUtils, long time, long now, int mask, Object marker) {
        if ((mask & 2) != 0) {
            now = System.currentTimeMillis();
        }
        return timeUtils.isSameDayOfYear(time, now);
    }

    public static boolean isYesterdayDefault$default(TimeUtils timeUtils, long time, long now, int mask, Object marker) {
        if ((mask & 2) != 0) {
            now = System.currentTimeMillis();
        }
        return timeUtils.isYesterday(time, now);
    }
}
