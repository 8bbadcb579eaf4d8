package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelProvider
import component.ViewModelStoreOwner2

class ObneLioViewModelFactoryGetter(
    private val owner: ViewModelStoreOwner2,
) : () -> ViewModelProvider.Factory {

    /**
     * Reads the owner's factory on each call, not once at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
}
