/*
 * Returns the owning activity's default ViewModelProvider.Factory, read on each invocation rather
 * than stored.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class DrumSettingViewModelFactoryGetter(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
}
