/*
 * Wraps a Kotlin one-argument function as a LiveData Observer so a ResultHandler can receive
 * new-songs results.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class NewSongsObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public NewSongsObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values are forwarded as-is. The wrapped function's parameter type decides what it
        // accepts.
        this.function.invoke(obj);
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two observers are equal only if the other one is also a FunctionAdapter Observer
        // wrapping an equal function.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped function, matching the equality rule.
        return getFunctionDelegate().hashCode();
    }
}
