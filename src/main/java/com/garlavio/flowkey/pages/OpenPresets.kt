/*
 * Opens FKPresetsActivity from the test command activity through an explicit Intent.
 */
package com.garlavio.flowkey.pages

import android.content.Intent

class OpenPresets(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, FKPresetsActivity::class.java))
    }
}
