/*
 * Returns the owning activity's default view model factory, read from the owner on each call
 * rather than cached.
 */
package com.garlavio.g1.creation.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
