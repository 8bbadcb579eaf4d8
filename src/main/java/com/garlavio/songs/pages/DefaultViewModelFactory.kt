/*
 * Supplies a ViewModel factory for a fragment: the owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory.
 */
package com.garlavio.songs.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on the first invoke, not at construction.
        var factory: ViewModelProvider.Factory? = null
        (owner.value as? HasDefaultViewModelProviderFactory)?.let {
            factory = it.defaultViewModelProviderFactory
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }

}
