/*
 * Installs and restores the thread state of the ThreadContextElements in a coroutine context.
 * updateThreadContext counts the elements and returns a marker for none, the single element's
 * saved value, or a ThreadContextState with all values. That returned value must be passed to
 * restoreThreadContext.
 */
package wx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
/**
 * Counting fold: starting from 0, the first element replaces the state with itself, and each later
 * element counts on, giving 0, then the element, then 2, then 3 for three elements.
 */
internal val countOrState: (Any?, CoroutineContext.Element) -> Any? = { state, element ->
    if (element is ThreadContextElement<*>) {
        val count = state as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        state
    }
}

/**
 * Fold step that keeps the first ThreadContextElement it meets.
 */
internal val selectFirst: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { first, element ->
    first ?: (element as? ThreadContextElement<*>)
}

/**
 * Fold step that updates each element in context order and records the value it returns.
 */
internal val appendToState: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.append(element as ThreadContextElement<Any?>, element.updateThreadContext(state.context))
        state
    } else state
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    val state = oldState ?: initialState()
    return when {
        state === 0 -> NO_THREAD_ELEMENTS // no thread elements at all
        state is Int -> {
            // several thread elements, collect their states in one ThreadContextState
            fold(ThreadContextState(this, state), appendToState)
        }
        else -> {
            // a single thread element
            (state as ThreadContextElement<Any?>).updateThreadContext(this)
        }
    }
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> {} // no thread elements -> nothing to do
        oldState is ThreadContextState -> oldState.restore(this) // multiple thread elements
        else -> {
            // a single thread element
            val firstElement = fold(null, selectFirst) as ThreadContextElement<Any?>
            // The saved value belongs to the only thread element, which is found again by folding.
            firstElement.restoreThreadContext(this, oldState)
        }
    }
}

/**
 * Returns 0, the lone element, or the element count, as built by countOrState.
 */
internal fun CoroutineContext.initialState(): Any = fold(0, countOrState)!!
