/*
 * Composable body passed into the app theme by ComposeTestActivity; when Compose invokes it, it
 * draws the activity's Body. invoke unboxes the composer and the changed flags and returns Unit,
 * as a two-argument Kotlin function must.
 */
package com.garlavio.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ComposeContent extends Lambda implements Function2 {
    public final ComposeTestActivity activity;

    public ComposeContent(ComposeTestActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void Content(Composer composer, int changed) {
        // When the changed bits under mask 0xb equal 2 and the composer allows skipping, the group
        // is skipped and Body is not called.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1565364037, changed, -1,
                    "com.garlavio.compose.ComposeTestActivity.onCreate.<anonymous>.<anonymous> (ComposeTestActivity.kt:53)");
        }
        activity.Body(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
