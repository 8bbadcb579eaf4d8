/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each value to the
 * function. It counts as equal to any adapter that wraps an equal function.
 */
package app.inject;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object>, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equality follows the delegate, so two wrappers built around the same function count as one
     * observer, for example when removing it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use the delegate; a null function would throw
        // NullPointerException here.
        return getFunctionDelegate().hashCode();
    }
}
