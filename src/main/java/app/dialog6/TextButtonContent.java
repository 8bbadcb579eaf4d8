package app.dialog6;

import c2.Composer;
import c2.ComposerKt;

import com.garlavio.doriff.R;

import d4.a0_2;

import ex.Function3;

import fx.Intrinsics;
import fx.Lambda;

import h1.n0_2;

import k4.i_2;

import qw.Unit;

import app.theme.DonnerTypography;

import z1.s0_2;

import z3.q0_2;

/**
 * Text of a dialog button: fixed color, shared text style, centered, bold weight only when
 * requested.
 */
public final class TextButtonContent extends Lambda implements Function3 {
    public final boolean $bold;
    public final String $text;

    public TextButtonContent(boolean bold, String text) {
        super(3);
        this.$bold = bold;
        this.$text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((n0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(n0_2 buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1697551656, i, -1, "com.garlavio.compose.dialogs.DialogAction.<anonymous>.<anonymous> (dialog.kt:332)");
        }
        long textColor = u3.a_2.a(R.color.text_6, composer, 6);
        q0_2 style = DonnerTypography.getTypography().getTextStyle();
        int align = i_2.b.a();
        // The bold flag picks between two font weights; no other style field depends on it.
        a0_2 weight = this.$bold ? a0_2.b.e() : a0_2.b.d();
        s0_2.b(this.$text, null,
                textColor,
                0L, null, weight, null, 0L, null,
                i_2.h(align),
                0L, 0, false, 0, 0, null,
                style,
                composer, 0, 0, 64986);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
