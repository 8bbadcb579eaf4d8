/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards each change to it.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * count as one observer, for example when LiveData checks whether an observer was already added.
 */
package app.base.hilt;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }
        
        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }
        
        @Override
        public final boolean equals(Object other) {
            // The other object is equal only if it is both an Observer and a FunctionAdapter whose
            // wrapped function is equal to this one.
            if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        
        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }
        
        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
