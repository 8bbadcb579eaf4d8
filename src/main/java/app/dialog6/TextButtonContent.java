/*
 * Draws the label inside a DialogAction button: the text in color text_6 with the shared
 * typography style, an alignment from TextAlign, and a weight chosen by $bold. DialogAction
 * creates it with bold and text and wraps it as a composable lambda.
 */
package app.dialog6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garlavio.doriff.R;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

import app.theme.DonnerTypography;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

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
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // Skipped when i masked with 81 equals 16, meaning unchanged input and no forced flag, and
        // the composer allows it.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1697551656, i, -1, "com.garlavio.compose.dialogs.DialogAction.<anonymous>.<anonymous> (dialog.kt:332)");
        }
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_6, composer, 6);
        TextStyle style = DonnerTypography.getTypography().getTextStyle();
        int align = TextAlign.Companion.a();
        // $bold picks FontWeight.Companion.e() when true and d() when false; that is the only
        // style difference between the two modes.
        FontWeight weight = this.$bold ? FontWeight.Companion.e() : FontWeight.Companion.d();
        // The mask 64986 marks which arguments are left at their defaults; text, color, weight,
        // alignment and style are the ones supplied.
        TextKt.b(this.$text, null,
                textColor,
                0L, null, weight, null, 0L, null,
                TextAlign.h(align),
                0L, 0, false, 0, 0, null,
                style,
                composer, 0, 0, 64986);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
