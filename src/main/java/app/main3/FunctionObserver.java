package app.main3;

import androidx.lifecycle.Observer;

import ex.l_2;

import fx.n_2;
import fx.t_2;

/**
 * LiveData observer that passes each value to function. Equality and hash use the function
 * delegate, so two wrappers of one function count as the same observer.
 */
public final class FunctionObserver implements Observer, n_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        t_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }

    @Override
    public final qw.d_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof n_2) {
            return t_2.b(getFunctionDelegate(), ((n_2) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
