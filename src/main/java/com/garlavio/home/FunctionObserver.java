/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing every onChanged value to
 * that function.
 */
package com.garlavio.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

/**
 * 以包装的函数判断相等：包装同一个函数的两个观察者对象视为相等。
 * */
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      Intrinsics.checkParameterIsNotNull(function, "function");
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality needs both interfaces on the other object and then compares only the wrapped
      // functions, so two wrappers around one lambda are equal whatever their own identity.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final Function getFunctionDelegate() {
      return function;
   }

   @Override
   public final int hashCode() {
      // Derived from the function alone, which keeps it consistent with equals.
      return getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object o) {
      function.invoke(o);
   }
}
