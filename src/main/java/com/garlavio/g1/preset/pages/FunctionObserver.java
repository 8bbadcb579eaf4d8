package com.garlavio.g1.preset.pages;

import androidx.lifecycle.Observer;

import ex.l_2;

import fx.n_2;
import fx.t_2;

/**
 * Adapts a one-argument function to a LiveData Observer.
 */
public final class FunctionObserver implements Observer, n_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function1) {
        t_2.g(function1, "function");
        this.function = function1;
    }

    @Override
    public final qw.d_2 getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * one observer.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof n_2) && t_2.b(getFunctionDelegate(), ((n_2) obj).getFunctionDelegate());
    }
}
