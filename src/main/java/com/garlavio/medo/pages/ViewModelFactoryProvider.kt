package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Hands over the activity's default factory so view models share its defaults.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
