/*
 * Tells the activity's connection to disable the feature; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class DisableFeature(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.disableFeature()
    }
}
