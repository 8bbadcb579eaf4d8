/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two wrappers around the same function compare equal and
 * hash alike.
 */
package com.garlavio.video.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any) -> Unit) :
    Observer<Any>,
    FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val observer = other as? Observer<*>
        val functionAdapter = other as? FunctionAdapter
        return if (observer != null && functionAdapter != null) {
            getFunctionDelegate() == functionAdapter.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
