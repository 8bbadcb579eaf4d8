/*
 * Returns the owner's default ViewModelProvider.Factory each time it is invoked, wherever a
 * factory-producing lambda is expected.
 */
package com.garlavio.tuner

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class DefaultViewModelFactoryProvider(
    private val owner: HasDefaultViewModelProviderFactory
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
