/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each changed value to it.
 * Equality and hash code follow the wrapped function, so two adapters over the same function count
 * as the same observer.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(@NonNull Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter compares by its delegate, not
        // only ObserverAdapter instances.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NonNull
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is ignored.
        this.function.invoke(value);
    }
}
