package com.garlavio.g1.preset.pages;

import androidx.lifecycle.Observer;

import ex.Function1;

import fx.FunctionAdapter;
import fx.Intrinsics;

import qw.Function;

/**
 * Adapts a Kotlin function to a LiveData {@link Observer}.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Two observers are equal when they wrap the same function. This lets a fresh wrapper of the
     * same function match an already registered observer.
     */
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.b(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
