/*
 * Passes start and end unchanged, in that order, to the connection's setLoopRange when a
 * connection exists.
 */
package com.garlavio.flowkey.pages

class SetLoopRange(private val activity: FKTestCommandActivity) : (Int, Int) -> Unit {
    override fun invoke(start: Int, end: Int) {
        activity.connection?.setLoopRange(start, end)
    }
}
