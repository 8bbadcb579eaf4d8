package com.garlavio.drum.songs.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.s0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Prefers the lazy owner's default factory and falls back to the fragment's own.
 */
class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only here, on first factory request.
        val owner = s0_2.a(this.owner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
