/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each emitted value is forwarded to the wrapped
 * function. Equality and hash code come from that function, so two adapters around the same
 * function count as one observer.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData {@link Observer} that forwards every emitted value to [function].
 */
public final class AccountInfoActivity$LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public AccountInfoActivity$LiveDataObserver(Function1 function) {
        this.function = function;
        // The field is assigned first, but a null function still throws here, so no adapter is
        // ever built around null.
        Intrinsics.checkNotNullParameter(function, "function");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // The other object must be both an Observer and a FunctionAdapter. Adapters holding
            // different functions stay unequal, even when they observe the same LiveData.
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }
}
