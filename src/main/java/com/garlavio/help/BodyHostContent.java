/*
 * Composable content lambda that draws the held activity's Body; HelpCenterActivity2 wraps it as
 * the content of its app theme, so it runs inside that theme each time the theme's content
 * composes.
 */
package com.garlavio.help;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: HelpCenterActivity2.kt */
public final class BodyHostContent extends Lambda implements Function2 {
    public final HelpCenterActivity2 $activity;

    public BodyHostContent(HelpCenterActivity2 $activity) {
        super(2);
        this.$activity = $activity;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the body when the changed flags, masked with 0xb, show only the no-change pattern
        // 2 and the composer allows skipping; any other pattern falls through and redraws.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-83790960, $changed, -1,
                    "com.garlavio.help.HelpCenterActivity2.onCreate.<anonymous>.<anonymous> (HelpCenterActivity2.kt:42)");
        }
        $activity.Body($composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
