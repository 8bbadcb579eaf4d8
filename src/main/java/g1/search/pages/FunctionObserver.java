/*
 * Adapts a one-argument Kotlin function to the LiveData Observer interface and passes each emitted
 * value straight to it. Equality and hash code follow the wrapped function, so two wrappers around
 * one function count as the same observer.
 */
package g1.search.pages;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/* Observer that forwards every change to a Kotlin function. */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 f) {
        Intrinsics.checkNotNullParameter(f, "function");
        this.function = f;
    }

    @Override
    public final boolean equals(Object other) {
        // Only an Observer that is also a FunctionAdapter can match, and then by its delegate, so
        // lookups such as removeObserver treat separate wrappers of one function as one.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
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
        // The function's return value is discarded.
        this.function.invoke(obj);
    }
}
