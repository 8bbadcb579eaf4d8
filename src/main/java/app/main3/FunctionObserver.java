/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to that function.
 */
package app.main3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two adapters are equal when they wrap equal functions, so LiveData treats separate
        // wrappers of one function as the same observer, for example when removing it.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
