/*
 * Opens FKBurnSettingsActivity from the test command activity through an explicit Intent.
 */
package com.garlavio.flowkey.pages

import android.content.Intent

class OpenBurnSettings(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, FKBurnSettingsActivity::class.java))
    }
}
