/*
 * Turns a Kotlin one-argument function into a LiveData Observer, as MainFragment does for its tab
 * observer. onChanged passes each value straight to the function. Equality and hash code follow
 * the wrapped function, so two wrappers around the same function count as the same observer.
 */
package app.injection2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer<Object>, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function12) {
        Intrinsics.checkNotNullParameter(function12, "function");
        this.function = function12;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Only another Observer that is also a function adapter can be equal, so a plain Observer
        // never equals a wrapper.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
