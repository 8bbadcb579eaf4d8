/*
 * Composable body that loads the loading.json Lottie asset, plays it at speed 1.0 with an
 * iteration count of Integer.MAX_VALUE, and draws it inside a modifier chain. The composition and
 * progress states are read through two small unwrap helpers. The whole group is skipped when the
 * change flags allow it and the composer is skipping.
 */
package app.inject;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerKt;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LoadingAnimationLambda extends Lambda implements Function3 {
    public static final LoadingAnimationLambda INSTANCE = new LoadingAnimationLambda();

    public LoadingAnimationLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1544811533, changed, -1, "com.garlavio.user.pages.ComposableSingletons$SmartDeviceSelectActivity2Kt.lambda-1.<anonymous> (SmartDeviceSelectActivity2.kt:182)");
            }
            // The composition is remembered across recompositions. Its value stays null until the
            // asset has loaded, and LottieAnimation accepts a null composition.
            LottieCompositionResult unwrapped = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.Asset.a(LottieCompositionSpec.Asset.b("loading.json")), null, null, null, null, null, composer, 6, 62);
            // An iteration count of Integer.MAX_VALUE keeps the animation repeating for as long as
            // it is shown.
            LottieAnimationState unwrapped2 = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(unwrapComposition(unwrapped), true, false, null, 1.0f, Integer.MAX_VALUE, null, composer, 221624, 72);
            // Both states are read again on each recomposition, so the drawn frame follows the
            // running animation and picks up the composition once it loads.
            LottieAnimationKt.LottieAnimation(unwrapComposition(unwrapped), unwrapProgress(unwrapped2), SizeKt.m(androidx.compose.foundation.layout.PaddingKt.h(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.g(12)), androidx.compose.ui.unit.Dp.g(120)), false, false, false, null, null, null, composer, 392, 504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the result's current value; this is null until the composition has loaded.
     */
    public static final LottieComposition unwrapComposition(LottieCompositionResult result) {
        return (LottieComposition) result.getValue();
    }

    /**
     * Unboxes the animated progress. If the state holds anything other than a Number, the cast
     * throws ClassCastException.
     */
    public static final float unwrapProgress(LottieAnimationState state) {
        return ((Number) state.getValue()).floatValue();
    }
}
