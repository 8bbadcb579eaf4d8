/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that hands each new value
 * straight to the function; equality and hash code follow the wrapped function, so two adapters
 * around the same function instance compare equal.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpVerifyCodeActivity$FunctionObserver implements Observer<Object>, FunctionAdapter {
    public final Function1<Object, Unit> function;

    public SignUpVerifyCodeActivity$FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other observer that also exposes a function delegate compares equal when the
        // delegates are equal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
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
