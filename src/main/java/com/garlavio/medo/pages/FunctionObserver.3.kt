package com.garlavio.medo.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality follows the wrapped lambda, so two wrappers of one function match when an observer
     * is removed.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Observer<*> -> other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> false
    }

    /**
     * Must match equals, which compares only the delegate.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
