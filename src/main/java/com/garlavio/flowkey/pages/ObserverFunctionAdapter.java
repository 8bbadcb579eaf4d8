/*
 * Lets a Kotlin Function1 act as a LiveData Observer by passing each change to the function. Two
 * adapters are equal when they wrap equal functions, so separate wrappers of one function count as
 * the same observer.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Objects.equals(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, which matches equals.
        return getFunctionDelegate().hashCode();
    }
}
