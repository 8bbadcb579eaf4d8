/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each changed value to
 * it.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;

    public FunctionObserver(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is judged by the wrapped function, so any Observer that is also a
        // FunctionAdapter around an equal function counts as equal; hashCode uses the same
        // function to stay consistent with this.
        return other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T value) {
        this.function.invoke(value);
    }
}
