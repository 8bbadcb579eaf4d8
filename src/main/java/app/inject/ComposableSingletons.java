/*
 * Holds two shared composable lambdas, one drawing the looping loading animation and one an empty
 * spacer, built once when the class loads and exposed through getters.
 */
package app.inject;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The numeric key here matches the one LoadingAnimationLambda passes to traceEventStart, and
     * the key on the next line matches SpacerLambda's.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1544811533, false, LoadingAnimationLambda.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-346121832, false, SpacerLambda.INSTANCE);

    public final Function3 getLambda1$app_release() {
        return lambda1;
    }

    public final Function3 getLambda2$app_release() {
        return lambda2;
    }
}
