package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelStore
import component.ViewModelStoreOwner2

class ObneLioViewModelStoreGetter(
    private val owner: ViewModelStoreOwner2,
) : () -> ViewModelStore {

    /**
     * Looked up per call, so the owner's current store is returned.
     */
    override fun invoke(): ViewModelStore = this.owner.viewModelStore
}
