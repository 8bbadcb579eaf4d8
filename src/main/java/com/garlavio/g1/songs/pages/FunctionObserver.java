/*
 * Adapts a Kotlin single-argument function into a LiveData Observer, forwarding each changed value
 * to that function. Equality and hash code follow the wrapped function, so two adapters around the
 * same function count as one observer, for example when an observer is removed.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Any object that is both an Observer and a FunctionAdapter, not only this class, is equal
        // if it wraps an equal function.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals because both depend only on the wrapped function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object obj) {
        this.function.invoke(obj);
    }
}
