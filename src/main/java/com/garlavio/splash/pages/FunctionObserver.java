/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so SplashActivity can observe
 * its view model status with a lambda.
 */
package com.garlavio.splash.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

// Observer that forwards each value to a function; equality follows the wrapped function.
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      // A null function is rejected here with an exception, so onChanged and hashCode can
      // dereference it without checks.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   /**
    * Hashes the delegate, so two observers wrapping the same function, which equals treats as
    * equal, also share a hash code.
    */
   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
