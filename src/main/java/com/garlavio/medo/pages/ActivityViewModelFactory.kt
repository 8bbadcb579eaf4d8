package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Deferred so the factory is read from the activity only when first needed.
 */
class ActivityViewModelFactory(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
