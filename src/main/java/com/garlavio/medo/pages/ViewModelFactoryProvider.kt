package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the factory of a view model. One class with one constructor per kind of owner the
 * callers pass.
 */
class ViewModelFactoryProvider private constructor(
    private val factory: () -> ViewModelProvider.Factory,
) : () -> ViewModelProvider.Factory {
    /** Hands over the activity's default factory so view models share its defaults. */
    constructor(owner: ComponentActivity) : this({ owner.defaultViewModelProviderFactory })

    /** The host activity's default factory; the fragment must be attached when invoked. */
    constructor(fragment: Fragment) : this({ fragment.requireActivity().defaultViewModelProviderFactory })

    /** The lazily resolved owner's default factory, else the fragment's own. */
    constructor(fragment: Fragment, ownerLazy: Lazy<ViewModelStoreOwner>) : this({
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    })

    override fun invoke(): ViewModelProvider.Factory = factory()
}
