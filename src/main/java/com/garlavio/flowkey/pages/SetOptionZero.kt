/*
 * Sends one option entry pairing key 0 with the given value through setOptions.
 */
package com.garlavio.flowkey.pages


class SetOptionZero(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        activity.connection?.setOptions(listOf(0 to option))
    }
}
