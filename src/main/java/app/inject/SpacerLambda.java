package app.inject;

import androidx.compose.foundation.layout.e_2;

import c2.o_2;

import h1.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Composable body emitting an 8 dp spacer.
 */
public final class SpacerLambda extends Lambda implements Function3 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    public SpacerLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c2.l_2 composer = (c2.l_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Same skip rule as LoadingAnimationLambda: masked value 16 with permission to skip reuses
        // the prior output.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
        } else {
            if (o_2.H()) {
                o_2.P(-346121832, changed, -1, "com.garlavio.user.pages.ComposableSingletons$SmartDeviceSelectActivity2Kt.lambda-2.<anonymous> (SmartDeviceSelectActivity2.kt:207)");
            }
            q0_2.a(e_2.h(q2.l_2.a_5, l4.h_2.g(8)), composer, 6);
            if (o_2.H()) {
                o_2.O();
            }
        }
        return Unit.INSTANCE;
    }
}
