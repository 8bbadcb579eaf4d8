package com.garlavio.flowkey.pages

import rw.q

/**
 * Sends option under key 1 as a single-entry map.
 */
class SetOptionOne(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        activity.connection?.setOptions(q.e(1 to option))
    }
}
