/*
 * Adapts a Kotlin Function1 to a LiveData Observer that forwards each emitted value. Equality and
 * hash code follow the wrapped function, so AccountSafeCNActivity's two observers on the same
 * accounts LiveData stay distinct because they wrap different functions.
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
public final class AccountSafeCNActivity$LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public AccountSafeCNActivity$LiveDataObserver(Function1 function) {
        this.function = function;
        // The field is assigned first, but a null function still throws here.
        Intrinsics.checkNotNullParameter(function, "function");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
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
