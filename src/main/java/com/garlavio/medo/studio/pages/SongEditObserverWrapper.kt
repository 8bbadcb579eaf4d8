/*
 * Adapts a Kotlin function into an Observer and hands each changed value straight to that
 * function.
 */
package com.garlavio.medo.studio.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SongEditObserverWrapper(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Two wrappers are equal when they hold the same function, so separate wrappers around one
        // function count as the same observer.
        return if ((other is Observer<*> && other is FunctionAdapter)) getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): kotlin.Int {
        // The hash comes from the wrapped function, which keeps it consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
