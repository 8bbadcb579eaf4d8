/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.garlavio.medo.studio.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import java.util.Objects;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 delegate;

    public FunctionObserver(Function1 function) {
        delegate = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality follows the wrapped function, so any Observer that is also a FunctionAdapter
        // around the same function counts as equal, and hashCode matches that.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Objects.equals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return delegate;
    }

    @Override
    public final int hashCode() {
        // A null delegate throws here and in onChanged.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        delegate.invoke(value);
    }
}
