/*
 * Each LiveData value is passed to the wrapped function, and its return value is dropped. Equality
 * and hashing follow that function, so two wrappers around one function count as the same
 * observer.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        boolean res = false;
        // Equal only to another object that is both an Observer and a FunctionAdapter whose
        // delegate equals this function. Any other object compares unequal.
        if ((o instanceof Observer) && (o instanceof FunctionAdapter))
            res = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) ;
        return res;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object it) {
        function.invoke(it);
    }
}
