/*
 * Holds two composable lambdas built once as static fields, so callers reuse the same instances.
 * Both draw an icon labelled with the close string and tinted with the text_2 color; the first
 * gets its icon through helper calls, the second from the ic_dialog_close drawable. Only the
 * second has a getter; the first is read through its public field.
 */
package app.dialog6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;

public final class DialogComposableSingletons {
    public static final DialogComposableSingletons INSTANCE = new DialogComposableSingletons();

    /** lambda-1 */
    public static Function2 closeTextLambda = ComposableLambdaKt.composableLambdaInstance(440194686, false, CloseTextLambda.INSTANCE);

    /** lambda-2 */
    public static Function2 closeIconLambda = ComposableLambdaKt.composableLambdaInstance(2010107336, false, CloseIconLambda.INSTANCE);

    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }

    public static final class CloseTextLambda extends Lambda implements Function2 {
        public static final CloseTextLambda INSTANCE = new CloseTextLambda();

        public CloseTextLambda() {
            // Arity 2: the lambda is called with the composer and the changed flags.
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            // Generic bridge: casts the composer, unboxes the changed flags from any Number, and
            // returns Unit because the body yields nothing.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Skips the body only when changed masked with 11 is exactly 2 and composer.i() is
            // true; for example changed 6 gives 2 and may skip, while 3 gives 3 and always draws.
            if ((changed & 11) == 2 && composer.i()) {
                composer.J();
                return;
            }
            // Start and end are each guarded by isTraceInProgress, so no tracing work runs when
            // tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(440194686, changed, -1, "com.garlavio.compose.dialogs.ComposableSingletons$DialogKt.lambda-1.<anonymous> (dialog.kt:145)");
            }
            // Label comes from R.string.close and tint from R.color.text_2, both resolved through
            // the composer on each run; null is passed as the modifier.
            IconKt.b(x1.a_2.a(w1.a_2.a.a()), StringResources_androidKt.stringResource(R.string.close, composer, 6), null, ColorResources_androidKt.colorResource(R.color.text_2, composer, 6), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public static final class CloseIconLambda extends Lambda implements Function2 {
        public static final CloseIconLambda INSTANCE = new CloseIconLambda();

        public CloseIconLambda() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.i()) {
                composer.J();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2010107336, changed, -1, "com.garlavio.compose.dialogs.ComposableSingletons$DialogKt.lambda-2.<anonymous> (dialog.kt:242)");
            }
            // Same label and tint as CloseTextLambda, but the icon is a painter loaded from
            // ic_dialog_close, and 8 is passed as the changed argument instead of 0.
            IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_dialog_close, composer, 6), StringResources_androidKt.stringResource(R.string.close, composer, 6), null, ColorResources_androidKt.colorResource(R.color.text_2, composer, 6), composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
