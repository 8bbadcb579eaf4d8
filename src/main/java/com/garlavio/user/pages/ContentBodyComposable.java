/*
 * Adapts a two-argument composable call into drawing the captured activity's body. invoke unboxes
 * the change flags and passes them to content. content either skips the group or calls renderBody
 * between optional trace markers.
 */
package com.garlavio.user.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentBodyComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final SmartDeviceSelectActivity2 $activity;

    public ContentBodyComposable(SmartDeviceSelectActivity2 smartDeviceSelectActivity2) {
        super(2);
        this.$activity = smartDeviceSelectActivity2;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int $changed) {
        // Example: a $changed of 2 or of 6 both mask to 2, so a skipping composer jumps to the
        // group end. This happens before any trace starts, which keeps traceEventStart and
        // traceEventEnd paired.
        if (($changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2129487576, $changed, -1, "com.garlavio.user.pages.SmartDeviceSelectActivity2.onCreate.<anonymous>.<anonymous> (SmartDeviceSelectActivity2.kt:130)");
        }
        this.$activity.renderBody(composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
