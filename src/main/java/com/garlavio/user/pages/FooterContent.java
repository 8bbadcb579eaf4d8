/*
 * Draws the grid's trailing item as an empty Spacer padded on every side by the status bar height
 * divided by the activity's display density, plus 10. For example, a height of 72 at density 3.0
 * gives 72 / 3 + 10 = 34 dp. invoke unboxes the change flags and delegates to content, which skips
 * the item when allowed and otherwise emits the spacer between optional trace markers.
 */
package com.garlavio.user.pages;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ext.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FooterContent extends Lambda<Unit> implements Function3<LazyGridItemScope, Composer, Integer, Unit> {
    public final SmartDeviceSelectActivity2 $activity;

    public FooterContent(SmartDeviceSelectActivity2 smartDeviceSelectActivity2) {
        super(3);
        this.$activity = smartDeviceSelectActivity2;
    }

    @Override
    public Unit invoke(LazyGridItemScope lazyGridItemScope, Composer composer, Integer num) {
        content(lazyGridItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(LazyGridItemScope $this$item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The spacer is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping. For example, 16 and 48 both mask to 16, while 17 masks to 17 and is drawn.
        if (($changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-270068785, $changed, -1, "com.garlavio.user.pages.SmartDeviceSelectActivity2.Body.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmartDeviceSelectActivity2.kt:229)");
        }
        // Spacer sized from the status bar height converted to dp, plus 10dp
        SpacerKt.Spacer(PaddingKt.padding(Modifier.Companion, Dp.constructor-impl(ContextUtilsKt.getStatusHeight() / this.$activity.getResources().getDisplayMetrics().density + 10.0f)), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
