package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.Unit;

// Adapts a Kotlin function to a LiveData observer.
public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;

    public FunctionObserver(Function1<? super T, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    /**
     * Equality is delegated to the wrapped function so that it agrees with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }
}
