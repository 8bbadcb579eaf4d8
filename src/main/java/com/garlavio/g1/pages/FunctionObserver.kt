package com.garlavio.g1.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around the same function count as equal.
 */
class FunctionObserver(
    val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(o: Any?): Boolean {
        // Any other Observer that is also a FunctionAdapter is compared by its delegate function
        // rather than by identity.
        if (o is Observer<*> && o is FunctionAdapter) {
            return this.getFunctionDelegate() == o.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
