/*
 * Composable body that emits one empty Spacer. It is held as a shared instance, so the same lambda
 * object is reused wherever it is placed.
 */
package app.inject;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SpacerLambda extends Lambda implements Function3 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    public SpacerLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The third argument carries the caller's change flags as a boxed number; unboxing fails
        // if any other type is passed.
        int changed = ((Number) obj3).intValue();
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-346121832, changed, -1, "com.garlavio.user.pages.ComposableSingletons$SmartDeviceSelectActivity2Kt.lambda-2.<anonymous> (SmartDeviceSelectActivity2.kt:207)");
            }
            // The Spacer draws nothing and only takes up the space its modifier gives it.
            SpacerKt.Spacer(SizeKt.h(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.g(8)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
