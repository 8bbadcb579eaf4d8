/*
 * Adapts a Kotlin one-argument function into an androidx Observer, forwarding each onChanged value
 * to that function unchanged.
 */
package com.garlavio.medo.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Two wrappers are equal when they wrap equal functions, and hashCode uses the same function,
     * so a fresh wrapper around the same function matches an existing one.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // The double negation reduces to this: obj must be both an Observer and a FunctionAdapter,
        // and anything else is unequal.
        if (!(!(obj instanceof Observer) || !(obj instanceof FunctionAdapter))) {
            z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
