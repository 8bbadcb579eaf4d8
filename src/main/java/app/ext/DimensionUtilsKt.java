/*
 * Converts dp values to pixels. dpToPx reads the application context from AppContextHolder and
 * passes it to dpToPxWithContext, which scales by display density. dpToPxForView switches to a
 * fixed factor of 3 inside the layout editor, where previewDpToPx needs no real display. Four more
 * methods are aliases of dpToPx.
 */
package app.ext;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.config.AppContextHolder;

public abstract class DimensionUtilsKt {

    /**
     * <Number>转为px单位，应用 Context 为空时抛出异常
     */
    public static final int dpToPx(Number number) {
        Context appContext = AppContextHolder.INSTANCE.getAppContext();
        if (appContext != null) {
            return dpToPxWithContext(number, appContext);
        }
        throw new IllegalArgumentException("context is null");
    }

    public static final int dpToPxWithContext(Number number, Context context) {
        Resources resources = context.getResources();
        // Each supported boxed type is multiplied by density and rounded to the nearest int, so 3
        // dp at density 2.625 gives 7.875 and then 8. Only Double keeps double precision, Long and
        // Short go through float, and any other Number type, such as Byte, throws.
        if (number instanceof Integer) {
            return kotlin.math.MathKt.roundToInt(number.floatValue() * resources.getDisplayMetrics().density);
        }
        if (number instanceof Double) {
            return kotlin.math.MathKt.roundToInt(number.doubleValue() * resources.getDisplayMetrics().density);
        }
        if (number instanceof Float) {
            return kotlin.math.MathKt.roundToInt(number.floatValue() * resources.getDisplayMetrics().density);
        }
        if (number instanceof Long) {
            return kotlin.math.MathKt.roundToInt(number.floatValue() * resources.getDisplayMetrics().density);
        }
        if (number instanceof Short) {
            return kotlin.math.MathKt.roundToInt(number.floatValue() * resources.getDisplayMetrics().density);
        }
        throw new RuntimeException("type not supported");
    }

    public static final int dpToPxForView(Number number, View view) {
        if (view.isInEditMode()) {
            return previewDpToPx(number);
        }
        Context context = view.getContext();
        return dpToPxWithContext(number, context);
    }

    public static final int previewDpToPx(Number number) {
        // Whole-number types are multiplied by 3 without rounding, while Float and Double are
        // rounded, so 1.5f becomes 4.5 and then 5.
        if (number instanceof Integer) {
            return number.intValue() * 3;
        }
        if (number instanceof Double) {
            return kotlin.math.MathKt.roundToInt(number.doubleValue() * 3);
        }
        if (number instanceof Float) {
            return kotlin.math.MathKt.roundToInt(number.floatValue() * 3);
        }
        if (number instanceof Long) {
            return (int) (number.longValue() * 3);
        }
        if (number instanceof Short) {
            return number.intValue() * 3;
        }
        throw new RuntimeException("type not supported");
    }

    // The callers' other names for dpToPx.

    public static final int dp(Number number) {
        return dpToPx(number);
    }

    public static final int getDp(Number number) {
        return dpToPx(number);
    }

    public static final int getDpToPx(Number number) {
        return dpToPx(number);
    }

    public static final int numberDpToPx(Number number) {
        return dpToPx(number);
    }
}
