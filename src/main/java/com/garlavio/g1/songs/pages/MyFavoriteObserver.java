/*
 * Adapts a Kotlin one-argument function into a LiveData Observer so a ResultHandler can observe
 * the favorites songs LiveData.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class MyFavoriteObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public MyFavoriteObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted value is passed to the wrapped function unchanged. Its type is checked only
        // by the function it reaches.
        this.function.invoke(obj);
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided by the wrapped function, so two adapters around the same function
        // compare equal. Any other kind of Observer is never equal to it.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the delegate, which keeps it consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
