/*
 * Wraps a Kotlin Function1 as a LiveData Observer so a lambda can be passed to observe. Each
 * change calls the function with the new value.
 */
package com.garlavio.drum.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   /**
    * Two wrappers count as equal when they wrap the same function, so removing an observer matches
    * by function and not by wrapper identity.
    */
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
      }
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
