/*
 * Pairs each thread element of a context with the value its update returned, so that all of them
 * can be restored together.
 */
package wx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadContextState(
    @JvmField val context: CoroutineContext,
    size: Int // 当前context里包含多少个数量threadContext
) {
    @JvmField val values: Array<Any?> = arrayOfNulls(size) // 保存各元素updateThreadContext返回的状态，恢复时使用
    @JvmField val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size) // 保存对应的ThreadContextElement
    @JvmField var index: Int = 0 // 已保存的数量

    fun append(element: ThreadContextElement<Any?>, value: Any?) {
        values[index] = value // 保存状态
        elements[index] = element // 保存对应的ThreadContextElement
        index++ // 数量加一
    }

    fun restore(context: CoroutineContext) {
        // Restoration runs from last to first, undoing the updates in reverse order. It relies on
        // append having filled every slot.
        for (i in elements.indices.reversed()) { // 倒数开始
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
