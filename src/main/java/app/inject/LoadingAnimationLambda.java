package app.inject;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerKt;

import com.airbnb.lottie.LottieComposition;

import i9.a_2;
import i9.f_2;
import i9.i_2;
import i9.k_2;
import i9.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Composable body playing the looping "loading.json" animation.
 */
public final class LoadingAnimationLambda extends Lambda implements Function3 {
    public static final LoadingAnimationLambda INSTANCE = new LoadingAnimationLambda();

    public LoadingAnimationLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Masking with 81 keeps two flag groups; a result of 16 with the composer allowing it
        // skips recomposition and leaves the last output.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
        } else {
            // Trace begin and end are paired only when tracing is on; both checks must stay
            // together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1544811533, changed, -1, "com.garlavio.user.pages.ComposableSingletons$SmartDeviceSelectActivity2Kt.lambda-1.<anonymous> (SmartDeviceSelectActivity2.kt:182)");
            }
            // The animation is loaded from the asset "loading.json".
            i_2 unwrapped = m_2.q(k_2.a_2.a(k_2.a_2.b("loading.json")), null, null, null, null, null, composer, 6, 62);
            // Integer.MAX_VALUE iterations make the animation repeat for as long as it is shown.
            f_2 unwrapped2 = a_2.c(unwrapComposition(unwrapped), true, false, null, 1.0f, Integer.MAX_VALUE, null, composer, 221624, 72);
            // Padding is 12 and size 120, both in density-independent units.
            i9.e_2.a(unwrapComposition(unwrapped), unwrapProgress(unwrapped2), SizeKt.m(androidx.compose.foundation.layout.PaddingKt.h(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.g(12)), androidx.compose.ui.unit.Dp.g(120)), false, false, false, null, null, null, composer, 392, 504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final LottieComposition unwrapComposition(i_2 result) {
        return (LottieComposition) result.getValue();
    }

    public static final float unwrapProgress(f_2 state) {
        return ((Number) state.getValue()).floatValue();
    }
}
