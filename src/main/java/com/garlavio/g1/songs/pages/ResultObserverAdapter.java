/*
 * Adapts a Kotlin single-argument function into a LiveData Observer that passes each changed value
 * to it, as the song list uses for its result handler. Equality and hash code follow the wrapped
 * function, so adapters around the same function are treated as one observer.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KFunction;

public final class ResultObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ResultObserverAdapter(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(final Object o) {
        // Any object that is both an Observer and a FunctionAdapter can be equal, not only this
        // class.
        if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Matches equals because both depend only on the wrapped function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        function.invoke(o);
    }
}
