/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each changed value is forwarded
 * to the function and its Unit result is ignored.
 */
package com.garlavio.invite.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.Unit;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
  public final Function1<? super T, Unit> function;

  @Override
  public final void onChanged(T value) {
    function.invoke(value);
  }

  @Override
  public final boolean equals(Object other) {
    // Two adapters are equal when they wrap equal functions, so an observer can be matched through
    // a different wrapper around the same function. hashCode uses the same delegate so that it
    // stays consistent with equals.
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
    } else {
      return false;
    } 
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

  public FunctionObserver(Function1<? super T, Unit> function) {
    // Fails at once on a null function, naming the parameter, rather than later inside onChanged.
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return function;
  }
}
