/*
 * Callback that sets the shared flag to false after a successful result and leaves it unchanged on
 * failure.
 */
package com.garlavio.g1.creation.pages

import com.garlavio.data.BaseResult
import java.util.concurrent.atomic.AtomicReference

internal class SuccessFlagResetter(private val flag: AtomicReference<Boolean?>) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        handleResult(result)
    }

    fun handleResult(it: BaseResult) {
        if (it.isSucceed) {
            flag.set(false)
        }
    }
}
