package compose.settings;

import c2.o_2;

import com.garlavio.doriff.R;

import fx.t_2;
import fx.u_2;

import q2.l_2;

import qw.f0_2;

import w2.k_2;

import x2.j3_2;
import x2.n3_2;
import x2.r1_2;

public abstract class ModifierKt {
    /**
     * Card styling on top of shapeStyle: radius and background come from resources, border
     * defaults to an unspecified colour with zero width, so without arguments no border is drawn.
     */
    public static final l_2 cardStyle(l_2 $this$cardStyle, float radius, long backgroundColor, long borderColor, float borderWidth, float dashLength, float dashGap, c2.l_2 composer, int changed, int defaults) {
        t_2.g($this$cardStyle, "$this$cardStyle");
        composer.T(978571345);
        float cardRadius = (defaults & 1) != 0 ? u3.e_2.a(R.dimen.radius_card, composer, 6) : radius;
        long cardColor = (defaults & 2) != 0 ? u3.a_2.a(R.color.bg_card, composer, 6) : backgroundColor;
        long cardBorderColor = (defaults & 4) != 0 ? r1_2.b.d() : borderColor;
        float cardBorderWidth = (defaults & 8) != 0 ? l4.h_2.g(0) : borderWidth;
        float cardDashLength = (defaults & 16) != 0 ? l4.h_2.g(0) : dashLength;
        float cardDashGap = (defaults & 32) != 0 ? l4.h_2.g(0) : dashGap;
        if (o_2.H()) {
            o_2.P(978571345, changed, -1, "com.garlavio.compose.view.cardStyle (modifier.kt:137)");
        }
        // The changed bits are shifted and masked so each argument's stability flags land in the
        // slot shapeStyle expects; changing parameter order here requires redoing these masks.
        int shiftedChanged = changed << 15;
        l_2 shapeStyle = shapeStyle($this$cardStyle, cardRadius, false, 0.0f, 0.0f, 0.0f, 0.0f, cardColor, cardBorderColor, cardBorderWidth, cardDashLength, cardDashGap, composer, (changed & 0x7e) | (0x1c00000 & shiftedChanged) | (0xe000000 & shiftedChanged) | (shiftedChanged & 0x70000000), (changed >> 15) & 0x7e, 62);
        if (o_2.H()) {
            o_2.O();
        }
        composer.M();
        return shapeStyle;
    }

    /**
     * Applies background and optional border; circle takes precedence over radius, and any
     * positive radius takes precedence over the four corner radii.
     */
    public static final l_2 shapeStyle(l_2 $this$shapeStyle, float radius, boolean circle, float topStartRadius, float bottomEndRadius, float topEndRadius, float bottomStartRadius, long backgroundColor, long borderColor, float borderWidth, float dashLength, float dashGap, c2.l_2 composer, int changed, int changed1, int defaults) {
        t_2.g($this$shapeStyle, "$this$shapeStyle");
        composer.T(1865745996);
        if ((defaults & 1) != 0) {
            radius = l4.h_2.g(0);
        }
        if ((defaults & 2) != 0) {
            circle = false;
        }
        float topStart = (defaults & 4) != 0 ? l4.h_2.g(0) : topStartRadius;
        float bottomEnd = (defaults & 8) != 0 ? l4.h_2.g(0) : bottomEndRadius;
        float topEnd = (defaults & 16) != 0 ? l4.h_2.g(0) : topEndRadius;
        float bottomStart = (defaults & 32) != 0 ? l4.h_2.g(0) : bottomStartRadius;
        long background = (defaults & 64) != 0 ? r1_2.b.d() : backgroundColor;
        if ((defaults & 128) != 0) {
            borderColor = r1_2.b.d();
        }
        if ((defaults & 256) != 0) {
            borderWidth = l4.h_2.g(0);
        }
        if ((defaults & 512) != 0) {
            dashLength = l4.h_2.g(0);
        }
        if ((defaults & 1024) != 0) {
            dashGap = l4.h_2.g(0);
        }
        if (o_2.H()) {
            o_2.P(1865745996, changed, changed1, "com.garlavio.compose.view.shapeStyle (modifier.kt:47)");
        }
        o1.f_2 shape;
        boolean noChange;
        if (circle) {
            shape = o1.g_2.f();
            noChange = false;
        } else {
            noChange = false;
            // A single radius wins over the per-corner radii
            if (l4.h_2.f(radius, l4.h_2.g(0)) > 0) {
                shape = o1.g_2.c(radius);
            } else {
                shape = o1.g_2.d(topStart, topEnd, bottomEnd, bottomStart);
            }
        }
        l_2 styled = androidx.compose.foundation.a_2.a($this$shapeStyle, background, shape);
        float zero = 0;
        // Dashed border only when width, dash length and gap are all positive; a positive width
        // with either dash value at zero falls back to a solid border.
        if (l4.h_2.f(borderWidth, l4.h_2.g(zero)) > 0 && l4.h_2.f(dashLength, l4.h_2.g(zero)) > 0 && l4.h_2.f(dashGap, l4.h_2.g(zero)) > 0) {
            composer.T(861657950);
            // Each term is true when the corresponding argument's change bits are unknown and the
            // composer reports a new value, or when the bits already say it changed.
            boolean lengthChanged = ((0x70000000 & changed ^ 0x30000000) > 536870912 && composer.c(borderWidth) || (changed & 0x30000000) == 536870912)
                    | ((changed1 & 0xe ^ 6) > 4 && composer.c(dashLength) || (changed1 & 6) == 4);
            boolean shapeChanged = ((changed1 & 0x70 ^ 0x30) > 32 && composer.c(dashGap) || (changed1 & 0x30) == 32) | lengthChanged | composer.S(shape);
            long strokeColor = borderColor;
            boolean invalid = shapeChanged
                    | ((0xe000000 & changed ^ 0x6000000) > 67108864 && composer.e(strokeColor) || (changed & 0x6000000) == 67108864 ? true : noChange);
            Object cached = composer.A();
            // Rebuilds the draw lambda when any captured value changed or nothing is cached yet,
            // so the dashed outline never uses stale width, dash, shape or colour.
            if (invalid || cached == c2.l_2.a.a()) {
                float strokeWidthValue = borderWidth;
                float dashOn = dashLength;
                float dashOff = dashGap;
                o1.f_2 outlineShape = shape;
                // Draws the content, then a dashed outline inset by half the stroke width
                final class DashedBorder extends u_2 implements ex.l_2 {
                    public DashedBorder() {
                        super(1);
                    }

                    public final void drawDashedBorder(z2.c_2 $this$drawWithContent) {
                        t_2.g($this$drawWithContent, "$this$drawWithContent");
                        $this$drawWithContent.F1();
                        // Stroke width is capped at the smaller side of the drawing area, so an
                        // oversized border cannot exceed the content.
                        float strokeWidth = lx.h_2.i($this$drawWithContent.o1(strokeWidthValue), k_2.h($this$drawWithContent.c()));
                        if (strokeWidth > 0.0F) {
                            z2.k_2 stroke = new z2.k_2(strokeWidth, 0.0F, 0, 0,
                                    n3_2.a.a(new float[]{$this$drawWithContent.o1(dashOn), $this$drawWithContent.o1(dashOff)},
                                    0.0F), 14, null);
                            float inset = strokeWidth / 2.0F;
                            o1.a_2 outline = outlineShape;
                            long lineColor = strokeColor;
                            // Insets by half the stroke so the whole stroke stays inside the
                            // bounds instead of being half clipped; the finally block undoes the
                            // inset even if drawing throws.
                            $this$drawWithContent.p1().d().i(inset, inset, inset, inset);
                            try {
                                j3_2.d($this$drawWithContent,
                                        outline.a($this$drawWithContent.c(), $this$drawWithContent.getLayoutDirection(),
                                        $this$drawWithContent), lineColor, 0.0F, stroke, null, 0, 52, null);
                            } finally {
                                z2.h_2 transform = $this$drawWithContent.p1().d();
                                float outset = -inset;
                                transform.i(outset, outset, outset, outset);
                            }
                            return;
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        drawDashedBorder((z2.c_2) obj);
                        return f0_2.a;
                    }
                }
                cached = new DashedBorder();
                composer.r(cached);
            }
            ex.l_2 drawBlock = (ex.l_2) cached;
            composer.M();
            styled = androidx.compose.ui.draw.a_2.d(styled, drawBlock);
        } else if (l4.h_2.f(borderWidth, l4.h_2.g(zero)) > 0) {
            styled = b1.h_2.e(styled, borderWidth, borderColor, shape);
        }
        if (o_2.H()) {
            o_2.O();
        }
        composer.M();
        return styled;
    }
}
