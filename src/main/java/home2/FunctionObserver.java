/*
 * Adapts a Function1 into a LiveData Observer by invoking it with each new value. Equality and
 * hashing go through the wrapped function, so two wrappers around the same function count as one
 * observer wherever observers are compared with equals.
 */
package home2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public final boolean equals(Object other) {
        // An object can compare equal only if it is both an Observer and a FunctionAdapter. A
        // plain Observer is always unequal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
