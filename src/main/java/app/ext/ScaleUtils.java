/*
 * Converts numbers given in scaled pixels (sp) to whole pixels using a context's scaledDensity.
 * The context comes from ExtensionInitializer.instance, from a view, or from the caller. Each
 * converter checks the boxed Number's runtime type and rounds the product to the nearest int. A
 * type other than Integer, Double, Float, Long or Short throws. A view in edit mode gets a fixed
 * factor of 3 instead of display metrics.
 */
package app.ext;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.context.ExtensionInitializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class ScaleUtils {
    // Fixed scale used in the layout editor, where the view has no real display metrics.
    public static final int times3(Number number) {
        if (number instanceof Integer) {
            return ((Number)number).intValue() * 3;
        }
        if (number instanceof Double) {
            // 2.5 becomes 7.5, which rounds to 8.
            return MathKt.roundToInt(((Number)number).doubleValue() * (double)3);
        }
        if (number instanceof Float) {
            return MathKt.roundToInt(((Number)number).floatValue() * (float)3);
        }
        if (number instanceof Long) {
            // The product is formed as a long and then narrowed, so only its low 32 bits survive
            // when it exceeds int range.
            return (int)(((Number)number).longValue() * 3L);
        }
        if (number instanceof Short) {
            return ((Number)number).intValue() * 3;
        }
        throw new RuntimeException("type not supported");
    }

    /** The callers' form for text sizes: spToPxAppContext as a float. */
    public static final float spToPx(Number number) {
        // The value is rounded before the cast, so the float always holds a whole number.
        return (float) spToPxAppContext(number);
    }

    public static final int spToPxAppContext(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        Context context = ExtensionInitializer.instance.getContext();
        // The shared context must be set before the first call; until then every conversion throws
        // here.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return ScaleUtils.spToPx(number, context);
    }

    public static final int spToPx(Number number, Context context) {
        Resources resources = context.getResources();
        if (number instanceof Integer) {
            // 14 sp at a scaledDensity of 2.625 gives 36.75, which rounds to 37 px.
            int px = MathKt.roundToInt(((float)number.floatValue() * resources.getDisplayMetrics().scaledDensity));
            return px;
        }
        if (number instanceof Double) {
            // Only Double is multiplied in double precision; Long and Short go through float, like
            // Integer.
            int px = MathKt.roundToInt(((Number)number).doubleValue() * (double)resources.getDisplayMetrics().scaledDensity);
            return px;
        }
        if (number instanceof Float) {
            int px = MathKt.roundToInt(((float)number.floatValue() * resources.getDisplayMetrics().scaledDensity));
            return px;
        }
        if (number instanceof Long) {
            int px = MathKt.roundToInt(((float)number.floatValue() * resources.getDisplayMetrics().scaledDensity));
            return px;
        }
        if (number instanceof Short) {
            int px = MathKt.roundToInt(((float)number.floatValue() * resources.getDisplayMetrics().scaledDensity));
            return px;
        }
        throw new RuntimeException("type not supported");
    }

    public static final int spToPxForView(Number number, View view) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isInEditMode()) {
            int px = ScaleUtils.times3(number);
            return px;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return ScaleUtils.spToPx(number, context);
    }
}
