/*
 * Sends one option entry pairing key 1 with the given value through setOptions.
 */
package com.garlavio.flowkey.pages


class SetOptionOne(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        activity.connection?.setOptions(listOf(1 to option))
    }
}
