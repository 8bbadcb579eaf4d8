/*
 * Adapts a Kotlin function to a LiveData Observer by passing each value to it. Equality and
 * hashCode follow the wrapped function, so two wrappers of the same function are equal; the other
 * object must be both an Observer and a FunctionAdapter.
 */
package com.garlavio.g1.preset.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        } else {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
