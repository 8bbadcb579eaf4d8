package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the view model factory for this activity
 */
class SongEditViewModelFactoryProvider(
    private val owner: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved on each call, so the factory is taken from the activity when the view model is
        // created.
        return owner.defaultViewModelProviderFactory
    }
}
