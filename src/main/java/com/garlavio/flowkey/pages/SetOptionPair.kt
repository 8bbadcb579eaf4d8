/*
 * Sends two entries in a single setOptions call: key 2 carries option and key 3 carries value.
 */
package com.garlavio.flowkey.pages


class SetOptionPair(private val activity: FKTestCommandActivity) : (Int, Int) -> Unit {
    override fun invoke(option: Int, value: Int) {
        activity.connection?.setOptions(
            listOf(
                2 to option,
                3 to value
            )
        )
    }
}
