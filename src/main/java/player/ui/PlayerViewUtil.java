package player.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class PlayerViewUtil {
    /**
     * Formats millis as a string in the format "mm:ss", or "hh:mm:ss" when there are hours.
     *
     * @param millis the time in millis
     */
    public static final String formatTime(long millis) {
        // The time is rounded to the nearest second. 1500 ms gives "00:02", and 3_725_000 ms gives
        // "01:02:05".
        int rounded = MathKt.roundToInt(millis / 1000.0F);
        int hours = rounded / 60 / 60;
        int remaining = rounded - hours * 3600;
        int minutes = remaining / 60;
        int seconds = remaining - (minutes * 60);
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            // Hours are padded to two digits; 100 or more hours print in full.
            if (hours < 10) builder.append("0" + hours);
            else builder.append(hours);
            builder.append(":");
        }
        if (minutes < 10) builder.append("0" + minutes);
        else builder.append(minutes);
        builder.append(":");
        if (seconds < 10) builder.append("0" + seconds);
        else builder.append(seconds);
        String formattedString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(formattedString, "toString(...)");
        return formattedString;
    }

    /**
     * Hides the given view by setting it to GONE.
     *
     * @param overallAlpha not used.
     * @param duration     not used.
     */
    public static final void hideView(View view, float overallAlpha, long duration) {
        // "<this>" is the name Kotlin gives the receiver of an extension function.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }


    /**
     * Shows the given view by setting it to VISIBLE.
     *
     * @param overallAlpha not used.
     * @param duration     not used.
     */
    public static final void showView(View view, float overallAlpha, long duration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * This is the Kotlin default-argument bridge. Mask bit 1 substitutes overallAlpha 0 and bit 2
     * substitutes duration 250 ms; hideView ignores both values.
     */
    public static void hideView$default(View view, float overallAlpha, long duration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            overallAlpha = 0.0f;
        }
        if ((mask & 2) != 0) {
            duration = 250L;
        }
        hideView(view, overallAlpha, duration);
    }

    /**
     * Same mask rules as hideView$default, and showView likewise ignores both values.
     */
    public static void showView$default(View view, float overallAlpha, long duration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            overallAlpha = 0.0f;
        }
        if ((mask & 2) != 0) {
            duration = 250L;
        }
        showView(view, overallAlpha, duration);
    }
}
