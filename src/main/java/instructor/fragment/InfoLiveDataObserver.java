/*
 * Wraps a one-argument function as a LiveData Observer that forwards every value to it and ignores
 * the result; equals and hashCode delegate to the function, so wrappers around the same function
 * are treated as one observer.
 */
package instructor.fragment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class InfoLiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public InfoLiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Both interfaces must be present for a match, and only the delegates are compared.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return result;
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
    public final void onChanged(Object object) {
        function.invoke(object);
    }

}
