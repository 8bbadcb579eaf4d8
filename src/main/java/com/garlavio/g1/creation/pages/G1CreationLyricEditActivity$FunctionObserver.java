/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards each changed value
 * to the function. Equality and hash code both come from the wrapped function, so two wrappers
 * around the same function compare equal and hash alike.
 */
package com.garlavio.g1.creation.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class G1CreationLyricEditActivity$FunctionObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public G1CreationLyricEditActivity$FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean equals(Object other) {
    // Only another function-backed observer can match, and only when both wrap equal functions.
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }
     else {
      return false;
    }
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
