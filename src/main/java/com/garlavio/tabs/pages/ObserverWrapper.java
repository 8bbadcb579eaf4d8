/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.garlavio.tabs.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other object that is both an Observer and a FunctionAdapter is also compared by its
        // function delegate.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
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
