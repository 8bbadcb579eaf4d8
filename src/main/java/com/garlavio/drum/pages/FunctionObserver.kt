/*
 * Adapts a Kotlin function to a LiveData Observer, with equality and hashing delegated to the
 * wrapped function, so two wrappers around the same function compare equal and hash alike.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
