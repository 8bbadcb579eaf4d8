package compose.settings;

import c2.j2_2;
import c2.l_2;
import c2.o_2;
import c2.v2_2;
import c2.y_2;
import c2.z3_2;

import com.garlavio.doriff.R;

import ex.p_2;

import fx.t_2;
import fx.u_2;

import h1.l0_2;
import h1.o0_2;

import m3.c0_2;

import q2.k_2;

import qw.f0_2;

import z1.s0_2;

import app.theme.TypographyKt;

/**
 * Renders a thin vertical bar in the text colour followed by the text, laid out in one row; the
 * bar's height comes from its 10-unit top and bottom padding around the row's content.
 */
public abstract class NoticeLineTextKt {
    /**
     * Bit 1 of defaults means text is omitted, bit 2 lineWidth, bit 4 color; each omitted
     * parameter is filled in only on the path that actually recomposes.
     */
    public static final void NoticeLineText(String text, float lineWidth, long color, l_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        l_2 composer = parentComposer.h(-911910616);
        int textDefault = defaults & 1;
        String currentText;
        if (textDefault != 0) {
            dirty = changed | 6;
            currentText = text;
        } else if ((changed & 14) == 0) {
            currentText = text;
            dirty = (composer.S(text) ? 4 : 2) | changed;
        } else {
            currentText = text;
        }
        int widthDefault = defaults & 2;
        if (widthDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.c(lineWidth) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= ((defaults & 4) == 0 && composer.e(color)) ? 256 : 128;
        }
        // Skips the body only when all three parameters were reported unchanged and the composer
        // allows skipping; any changed bit forces a full redraw.
        if ((dirty & 731) == 146 && composer.i()) {
            composer.J();
        } else {
            composer.E();
            // Bit 1 of changed marks a forced recomposition where defaults were already computed,
            // so they are not recomputed here; the color bits are cleared so the default colour is
            // not treated as stable.
            if ((changed & 1) != 0 && !composer.L()) {
                composer.J();
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                if (textDefault != 0) {
                    // An omitted text renders as an empty label, leaving only the bar visible.
                    currentText = "";
                }
                if (widthDefault != 0) {
                    // Default bar width is 4.
                    lineWidth = l4.h_2.g(4);
                }
                if ((defaults & 4) != 0) {
                    color = u3.a_2.a(R.color.text_2, composer, 6);
                    // Clears the color change bits because the default colour is read from
                    // resources and may differ between compositions.
                    dirty &= -897;
                }
            }
            composer.u();
            if (o_2.H()) {
                o_2.P(-911910616, dirty, -1, "com.garlavio.compose.view.NoticeLineText (JCView.kt:28)");
            }
            q2.l_2.a_2 modifier = q2.l_2.a_5;
            // Row holding a coloured line followed by the text
            c0_2 rowPolicy = l0_2.b(h1.b_2.a.c(), q2.e_2.a.j(), composer, 0);
            int compositeKey = c2.h_2.a(composer, 0);
            y_2 locals = composer.p();
            q2.l_2 rowModifier = k_2.e(composer, modifier);
            o3.g_2.a_2 node = o3.g_2.d0;
            ex.a_2 factory = node.a();
            if (composer.j() == null) {
                c2.h_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.m(factory);
            } else {
                composer.q();
            }
            l_2 updater = z3_2.a(composer);
            z3_2.b(updater, rowPolicy, node.c());
            z3_2.b(updater, locals, node.e());
            p_2 setKey = node.b();
            // Writes the composite key on first insert or when it differs from the stored one, so
            // the node keeps state restoration keyed correctly.
            if (updater.f() || !t_2.b(updater.A(), compositeKey)) {
                updater.r(compositeKey);
                updater.H(compositeKey, setKey);
            }
            z3_2.b(updater, rowModifier, node.d());
            o0_2 rowScope = o0_2.a;
            h1.e_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.d_2.k(modifier, l4.h_2.g(0), l4.h_2.g(10), l4.h_2.g(0), l4.h_2.g(10)), lineWidth), color, o1.g_2.f()), composer, 0);
            // Text starts 8 units after the bar; the same color is used for bar and text, passing
            // the caller's text and color change bits through.
            s0_2.b(currentText, androidx.compose.foundation.layout.d_2.k(modifier, l4.h_2.g(8), l4.h_2.g(0), l4.h_2.g(0), l4.h_2.g(0)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyKt.getTypography().getTextStyle(), composer, (dirty & 14) | 48 | (dirty & 896), 0, 65528);
            composer.t();
            if (o_2.H()) {
                o_2.O();
            }
        }
        v2_2 scope = composer.k();
        // Registers a restart lambda so this call can recompose alone; changed | 1 forces it past
        // the default-computation step.
        if (scope != null) {
            String capturedText = currentText;
            float capturedWidth = lineWidth;
            long capturedColor = color;
            final class Recompose extends u_2 implements p_2 {
                public Recompose() {
                    super(2);
                }

                public final void render(l_2 nextComposer, int force) {
                    NoticeLineTextKt.NoticeLineText(capturedText, capturedWidth, capturedColor, nextComposer, j2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((l_2) obj, ((Number) obj2).intValue());
                    return f0_2.a;
                }
            }
            scope.a(new Recompose());
        }
    }
}
