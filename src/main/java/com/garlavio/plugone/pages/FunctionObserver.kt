package com.garlavio.plugone.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two observers are equal when both adapt the same function.
     */
    override fun equals(other: Any?): Boolean {
        // Equality also holds against any other function-adapting observer that wraps the same
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash follows the wrapped function, consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    /**
     * Passes each observed LiveData value to the wrapped function.
     */
    override fun onChanged(t: Any?) {
        function(t)
    }
}
