/*
 * Turns a dp amount into pixels by multiplying it by the display density and rounding to the
 * nearest int; for example 5 at density 2.75 gives 13.75 and returns 14.
 */
package dimen;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class DimenKt {
    // Converts a dp value of any supported numeric type to pixels
    public static final int toPx(Number number, Context context) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (number instanceof Integer) {
            return MathKt.roundToInt(context.getResources().getDisplayMetrics().density * number.floatValue());
        }
        // Only Double keeps double precision; Integer, Float, Long and Short are multiplied as
        // floats.
        if (number instanceof Double) {
            return MathKt.roundToInt(context.getResources().getDisplayMetrics().density * number.doubleValue());
        }
        if (number instanceof Float) {
            return MathKt.roundToInt(context.getResources().getDisplayMetrics().density * number.floatValue());
        }
        if (number instanceof Long) {
            return MathKt.roundToInt(context.getResources().getDisplayMetrics().density * number.floatValue());
        }
        // Any other Number subtype, such as Byte or BigDecimal, throws.
        if (!(number instanceof Short)) {
            throw new RuntimeException("type not supported");
        }
        return MathKt.roundToInt(context.getResources().getDisplayMetrics().density * number.floatValue());
    }
}
