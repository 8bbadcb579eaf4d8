/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer: each new value goes straight to
 * the function, and its Unit result is dropped.
 */
package com.garlavio.flowkey.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;

    public FunctionObserver(final Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Only an object that is both an Observer and a FunctionAdapter can match; equality then
        // rests on the wrapped functions, so two wrappers of the same function are equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hashes the same wrapped function that equals compares, keeping the two consistent.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final T obj) {
        this.function.invoke(obj);
    }

}
