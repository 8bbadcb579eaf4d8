/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface: each value given to onChanged goes
 * straight to the wrapped function. Equality and hash code come from the wrapped function, so two
 * adapters around the same function compare equal and keep equals and hashCode consistent.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class ContestsActivity$i implements Observer, FunctionAdapter {
    public final Function1 function;

    public ContestsActivity$i(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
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
