package com.garlavio.medo.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an Observer whose identity is the wrapped function.
 */
class FunctionObserver<T>(
    // 持有kotlin的匿名函数或者自定义的函数
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        // 获取内部的函数
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another function-backed observer can compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // 比较持有的函数,如果函数相同，则observer相同
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // 代理hashCode返回持有函数的hashcode
        return getFunctionDelegate().hashCode()
    }

}
