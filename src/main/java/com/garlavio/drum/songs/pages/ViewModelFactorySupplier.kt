/*
 * Picks the ViewModel factory: the lazily resolved owner's default factory when it has one,
 * otherwise the given fragment's default factory; an owner that is not a ViewModelStoreOwner
 * throws on the cast.
 */
package com.garlavio.drum.songs.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = (this.owner.value as androidx.lifecycle.ViewModelStoreOwner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
