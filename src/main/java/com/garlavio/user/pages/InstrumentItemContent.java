/*
 * Renders one cell of the instrument grid. It takes the option at the given index from the
 * activity's view model list and passes it, with a new InstrumentItemClickHandler, to
 * renderItemView. invoke unboxes the index and flags, so a null Integer fails at that point.
 */
package com.garlavio.user.pages;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garlavio.data.InstrumentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstrumentItemContent extends Lambda<Unit> implements Function4<LazyGridItemScope, Integer, Composer, Integer, Unit> {
    public final SmartDeviceSelectActivity2 $activity;

    public InstrumentItemContent(SmartDeviceSelectActivity2 smartDeviceSelectActivity2) {
        super(4);
        this.$activity = smartDeviceSelectActivity2;
    }

    @Override
    public Unit invoke(LazyGridItemScope lazyGridItemScope, Integer item, Composer composer, Integer changed) {
        content(lazyGridItemScope, item, composer, changed);
        return Unit.INSTANCE;
    }

    public final void content(LazyGridItemScope $this$items, int index, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When the index bits (mask 112) are empty, the composer is asked whether the index
        // changed, and 32 or 16 is added. Example: $changed 128 with an unchanged index gives i =
        // 144, and 144 & 721 = 144, so a skipping composer skips. $changed 0 gives 16, which never
        // matches 144, so the cell renders.
        int i = ($changed & 112) == 0 ? $changed | (composer.changed(index) ? 32 : 16) : $changed;
        if ((i & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-203650753, i, -1, "com.garlavio.user.pages.SmartDeviceSelectActivity2.Body.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmartDeviceSelectActivity2.kt:213)");
        }
        // The index must still be inside the options list when the cell renders; otherwise get
        // throws.
        this.$activity.renderItemView(SmartDeviceSelectActivity2.viewModelOf(this.$activity).getOptions().get(index), new InstrumentItemClickHandler(this.$activity), composer, InstrumentOption.$stable | 512);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
