/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each emitted value is passed
 * straight to the wrapped function. Equality and hashing go through the wrapped function, so the
 * observer's identity follows the handler it wraps.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ChangePasswordActivity$FunctionObserver(Function1 customFunction) {
        Intrinsics.checkNotNullParameter(customFunction, "function");
        this.function = customFunction;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Two observers are equal when both are FunctionAdapter observers whose delegates are equal,
     * so wrapping the same handler twice gives equal objects; hashCode uses the same delegate and
     * so agrees with equals.
     */
    @Override
    public final boolean equals(Object object) {
        return object instanceof Observer && object instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
