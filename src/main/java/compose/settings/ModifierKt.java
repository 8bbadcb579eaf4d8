/*
 * Builds decorated Compose modifiers for cards and shapes. cardStyle resolves its own defaults,
 * reading radius and background from the card dimension and colour resources, remaps its change
 * flags onto shapeStyle's parameter slots and returns shapeStyle's result. shapeStyle chooses a
 * corner shape and hands the background colour and that shape to BackgroundKt.a. It then adds a
 * dashed outline drawn through drawWithContent, a BorderKt.e border, or neither. Each bit of a
 * defaults mask stands for one optional parameter in declaration order, and the changed masks hold
 * three bits per parameter that decide when the cached outline lambda is rebuilt.
 */
package compose.settings;

import androidx.compose.runtime.ComposerKt;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.Color;

public abstract class ModifierKt {
    /**
     * Defaults bits 1, 2, 4, 8, 16 and 32 stand for radius, backgroundColor, borderColor,
     * borderWidth, dashLength and dashGap; only the first two read resources through the composer.
     */
    public static final Modifier cardStyle(Modifier $this$cardStyle, float radius, long backgroundColor, long borderColor, float borderWidth, float dashLength, float dashGap, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter($this$cardStyle, "$this$cardStyle");
        composer.T(978571345);
        float cardRadius = (defaults & 1) != 0 ? androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_card, composer, 6) : radius;
        long cardColor = (defaults & 2) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.bg_card, composer, 6) : backgroundColor;
        long cardBorderColor = (defaults & 4) != 0 ? Color.Companion.d() : borderColor;
        float cardBorderWidth = (defaults & 8) != 0 ? androidx.compose.ui.unit.Dp.g(0) : borderWidth;
        float cardDashLength = (defaults & 16) != 0 ? androidx.compose.ui.unit.Dp.g(0) : dashLength;
        float cardDashGap = (defaults & 32) != 0 ? androidx.compose.ui.unit.Dp.g(0) : dashGap;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(978571345, changed, -1, "com.garlavio.compose.view.cardStyle (modifier.kt:137)");
        }
        // cardStyle's parameter slots sit earlier than the matching ones in shapeStyle, so the
        // flags are shifted. backgroundColor's bits 7-9 move by 15 to 22-24, borderColor's 10-12
        // to 25-27 and borderWidth's 13-15 to 28-30, while changed >> 15 brings dashLength and
        // dashGap from bits 16-21 down to 1-6 of shapeStyle's second mask. The final 62 marks
        // circle and the four corner radii as defaulted, so the false and 0.0f passed for them are
        // replaced.
        int shiftedChanged = changed << 15;
        Modifier shapeStyle = shapeStyle($this$cardStyle, cardRadius, false, 0.0f, 0.0f, 0.0f, 0.0f, cardColor, cardBorderColor, cardBorderWidth, cardDashLength, cardDashGap, composer, (changed & 0x7e) | (0x1c00000 & shiftedChanged) | (0xe000000 & shiftedChanged) | (shiftedChanged & 0x70000000), (changed >> 15) & 0x7e, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.M();
        return shapeStyle;
    }

    /**
     * The eleven defaults bits from 1 to 1024 follow the parameters from radius to dashGap;
     * changed holds the three-bit slots of the receiver through borderWidth, changed1 those of
     * dashLength and dashGap.
     */
    public static final Modifier shapeStyle(Modifier $this$shapeStyle, float radius, boolean circle, float topStartRadius, float bottomEndRadius, float topEndRadius, float bottomStartRadius, long backgroundColor, long borderColor, float borderWidth, float dashLength, float dashGap, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        Intrinsics.checkNotNullParameter($this$shapeStyle, "$this$shapeStyle");
        composer.T(1865745996);
        if ((defaults & 1) != 0) {
            radius = androidx.compose.ui.unit.Dp.g(0);
        }
        if ((defaults & 2) != 0) {
            circle = false;
        }
        float topStart = (defaults & 4) != 0 ? androidx.compose.ui.unit.Dp.g(0) : topStartRadius;
        float bottomEnd = (defaults & 8) != 0 ? androidx.compose.ui.unit.Dp.g(0) : bottomEndRadius;
        float topEnd = (defaults & 16) != 0 ? androidx.compose.ui.unit.Dp.g(0) : topEndRadius;
        float bottomStart = (defaults & 32) != 0 ? androidx.compose.ui.unit.Dp.g(0) : bottomStartRadius;
        long background = (defaults & 64) != 0 ? Color.Companion.d() : backgroundColor;
        if ((defaults & 128) != 0) {
            borderColor = Color.Companion.d();
        }
        if ((defaults & 256) != 0) {
            borderWidth = androidx.compose.ui.unit.Dp.g(0);
        }
        if ((defaults & 512) != 0) {
            dashLength = androidx.compose.ui.unit.Dp.g(0);
        }
        if ((defaults & 1024) != 0) {
            dashGap = androidx.compose.ui.unit.Dp.g(0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1865745996, changed, changed1, "com.garlavio.compose.view.shapeStyle (modifier.kt:47)");
        }
        androidx.compose.foundation.shape.RoundedCornerShape shape;
        boolean noChange;
        // circle takes precedence: neither radius nor the corner radii are consulted when it is
        // true.
        if (circle) {
            shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.f();
            noChange = false;
        } else {
            noChange = false;
            // A single radius wins over the per-corner radii
            if (androidx.compose.ui.unit.Dp.f(radius, androidx.compose.ui.unit.Dp.g(0)) > 0) {
                shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.c(radius);
            } else {
                // The corner values go in as topStart, topEnd, bottomEnd, bottomStart, which
                // differs from the order of this method's parameters.
                shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.d(topStart, topEnd, bottomEnd, bottomStart);
            }
        }
        Modifier styled = androidx.compose.foundation.BackgroundKt.a($this$shapeStyle, background, shape);
        float zero = 0;
        // The dashed branch needs width, dash length and gap all to compare above Dp.g(zero). With
        // width 2, length 4 and gap 0 it falls to the second test and gets BorderKt.e, and with
        // width 0 no border is added at all.
        if (androidx.compose.ui.unit.Dp.f(borderWidth, androidx.compose.ui.unit.Dp.g(zero)) > 0 && androidx.compose.ui.unit.Dp.f(dashLength, androidx.compose.ui.unit.Dp.g(zero)) > 0 && androidx.compose.ui.unit.Dp.f(dashGap, androidx.compose.ui.unit.Dp.g(zero)) > 0) {
            composer.T(861657950);
            // Each term reads one parameter's slot: when the caller's bits leave its state open
            // the composer is asked, and the exact changed pattern (0x20000000 for borderWidth, 4
            // and 32 in changed1) is accepted without asking. The non-short-circuit | runs every
            // check even after one is already true.
            boolean lengthChanged = ((0x70000000 & changed ^ 0x30000000) > 536870912 && composer.c(borderWidth) || (changed & 0x30000000) == 536870912)
                    | ((changed1 & 0xe ^ 6) > 4 && composer.c(dashLength) || (changed1 & 6) == 4);
            boolean shapeChanged = ((changed1 & 0x70 ^ 0x30) > 32 && composer.c(dashGap) || (changed1 & 0x30) == 32) | lengthChanged | composer.S(shape);
            long strokeColor = borderColor;
            // invalid combines width, dash length, gap, shape and border colour; the lambda
            // captures all five, so a change in any of them must rebuild it.
            boolean invalid = shapeChanged
                    | ((0xe000000 & changed ^ 0x6000000) > 67108864 && composer.e(strokeColor) || (changed & 0x6000000) == 67108864 ? true : noChange);
            Object cached = composer.A();
            // Otherwise the object from composer.A() is reused as drawBlock; a new DashedBorder is
            // created and passed to composer.r only when an input changed or the slot equals
            // Composer.Companion.a().
            if (invalid || cached == androidx.compose.runtime.Composer.Companion.a()) {
                // These copies are what DashedBorder captures, fixed for the life of that
                // instance.
                float strokeWidthValue = borderWidth;
                float dashOn = dashLength;
                float dashOff = dashGap;
                androidx.compose.foundation.shape.RoundedCornerShape outlineShape = shape;
                // Draws the content, then a dashed outline inset by half the stroke width
                final class DashedBorder extends Lambda implements kotlin.jvm.functions.Function1 {
                    public DashedBorder() {
                        super(1);
                    }

                    public final void drawDashedBorder(androidx.compose.ui.graphics.drawscope.ContentDrawScope $this$drawWithContent) {
                        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                        $this$drawWithContent.F1();
                        // The converted width is capped with coerceAtMost by Size.h of the scope's
                        // c(): a 6 px width against a 4 px bound becomes 4 px, and a result of 0
                        // or below skips the outline.
                        float strokeWidth = kotlin.ranges.RangesKt.coerceAtMost($this$drawWithContent.o1(strokeWidthValue), Size.h($this$drawWithContent.c()));
                        if (strokeWidth > 0.0F) {
                            // The dash pattern is one on and one off interval, both converted by
                            // o1 like the width, starting at phase 0.
                            androidx.compose.ui.graphics.drawscope.Stroke stroke = new androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, 0.0F, 0, 0,
                                    PathEffect.Companion.dashPathEffect(new float[]{$this$drawWithContent.o1(dashOn), $this$drawWithContent.o1(dashOff)},
                                    0.0F), 14, null);
                            // A stroke is centred on its path, so moving in by half the width
                            // keeps the line inside; an 8 px stroke is inset by 4 px.
                            float inset = strokeWidth / 2.0F;
                            androidx.compose.foundation.shape.CornerBasedShape outline = outlineShape;
                            long lineColor = strokeColor;
                            $this$drawWithContent.getDrawContext().getTransform().i(inset, inset, inset, inset);
                            try {
                                OutlineKt.d($this$drawWithContent,
                                        outline.a($this$drawWithContent.c(), $this$drawWithContent.getLayoutDirection(),
                                        $this$drawWithContent), lineColor, 0.0F, stroke, null, 0, 52, null);
                            } finally {
                                androidx.compose.ui.graphics.drawscope.DrawTransform transform = $this$drawWithContent.getDrawContext().getTransform();
                                // The finally block applies the negated amounts, so the transform
                                // is put back even when drawing throws and later drawing in this
                                // scope is not offset.
                                float outset = -inset;
                                transform.i(outset, outset, outset, outset);
                            }
                            return;
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        drawDashedBorder((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj);
                        return Unit.INSTANCE;
                    }
                }
                cached = new DashedBorder();
                composer.r(cached);
            }
            kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) cached;
            composer.M();
            styled = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(styled, drawBlock);
        } else if (androidx.compose.ui.unit.Dp.f(borderWidth, androidx.compose.ui.unit.Dp.g(zero)) > 0) {
            styled = androidx.compose.foundation.BorderKt.e(styled, borderWidth, borderColor, shape);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.M();
        return styled;
    }
}
