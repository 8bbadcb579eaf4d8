/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each onChanged value is passed
 * straight to the function, and the function's return value is ignored. Equality and hashing go
 * through the wrapped function.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordInputPhoneActivity$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ResetPasswordInputPhoneActivity$FunctionObserver(Function1 function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another object that is both an Observer and a function adapter can be equal. Two
        // separate wrappers around the same function compare equal, and hashCode below matches
        // that.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
