/*
 * Hands out the activity's default view model factory, reading it from the owner each time it is
 * invoked.
 */
package com.garlavio.g1.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Delegates default view model factory access. */
internal class DefaultViewModelFactoryGetter(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
