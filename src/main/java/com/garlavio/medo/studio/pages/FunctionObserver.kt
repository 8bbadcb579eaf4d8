package com.garlavio.medo.studio.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to a function; two instances are equal
 * when they wrap the same function.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override val functionDelegate: kotlin.Function<*>
        get() = function

    /**
     * Equality ignores the concrete class: any Observer that is also a FunctionAdapter wrapping an
     * equal function matches, so removing an observer works with a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate

    /**
     * Must match equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = function.hashCode()
}
