package com.garlavio.flowkey.pages

import rw.q

/**
 * Sends option under key 0 as a single-entry map.
 */
class SetOptionZero(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        activity.connection?.setOptions(q.e(0 to option))
    }
}
