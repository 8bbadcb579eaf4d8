/*
 * Holds one shared composable lambda that wraps Lambda1, so callers reuse a single function object
 * instead of building a new one each time.
 */
package app.devicepage;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FKTestCommandSingletons {
  public static final FKTestCommandSingletons INSTANCE = new FKTestCommandSingletons();
  public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(932958698, false, Lambda1.INSTANCE);

  public final Function3 getLambda1() {
    return lambda1;
  }
}
