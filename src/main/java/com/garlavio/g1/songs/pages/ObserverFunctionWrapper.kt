package com.garlavio.g1.songs.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A helper class to convert a kotlin function to androidx.lifecycle.Observer.
 * It also implements FunctionAdapter, so two wrappers of the same function
 * are equal.
 */
internal class ObserverFunctionWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal when the other object is also a FunctionAdapter wrapping an equal function, so
     * removing an observer by a new wrapper works.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hash follows the wrapped function so it agrees with equals.
        return getFunctionDelegate().hashCode()
    }
}
