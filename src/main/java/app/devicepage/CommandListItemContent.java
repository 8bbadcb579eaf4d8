package app.devicepage;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.material3.ButtonKt;

/**
 * Item renderer for a lazy list that shows one full-width button per ActionItem, chosen by
 * position.
 */
public final class CommandListItemContent extends Lambda implements Function4 {
    public final List<ActionItem> $items;

    public CommandListItemContent(List<ActionItem> list) {
        super(4);
        this.$items = list;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller has not already stated whether itemScope changed, the composer is asked:
        // 4 means changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same applies to index: 32 means changed, 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Masked value 146 means both inputs are unchanged and there is no forced recompose, so
        // the body runs only otherwise.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index has to be within $items; a list shorter than the item count throws here.
            ActionItem item = (ActionItem) this.$items.get(index);
            composer.startReplaceGroup(1755924393);
            ButtonKt.Button(item.getOnClick(), SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), false,
                    null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1470110415, true, new CommandButtonContent(item),
                            composer, 54),
                    composer, 805306416, 508);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
