package app.devicepage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material3.TextKt;

/**
 * Button content lambda that renders the captured item's title with the default text style.
 */
public final class CommandButtonContent extends Lambda implements Function3 {
    public final ActionItem $item;

    public CommandButtonContent(ActionItem item) {
        super(3);
        this.$item = item;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips recomposition when the composer reports the unchanged-input state (masked bits
        // equal to 16).
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1470110415, changed, -1,
                    "com.example.app.pages.FKTestCommandScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FKTestCommandActivity.kt:788)");
        }
        // The final mask 131070 marks every optional parameter except the text as defaulted,
        // including the style.
        TextKt.Text(this.$item.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
