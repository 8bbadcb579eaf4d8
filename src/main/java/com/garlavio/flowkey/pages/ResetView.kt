/*
 * Resets the view through the activity's connection; a null connection skips it.
 */
package com.garlavio.flowkey.pages

class ResetView(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.resetView()
    }
}
