package app.config;

import com.garlavio.doriff.R;

/** The string resources of the relative times that TimeUtils formats. */
public final class StringIds {
    public static final int MINUTES_AGO = R.string.minutes_ago;
    public static final int HOURS_AGO = R.string.hours_ago;
    public static final int DAYS_AGO = R.string.days_ago;
    public static final int YESTERDAY = R.string.yesterday;

    private StringIds() {
    }
}
