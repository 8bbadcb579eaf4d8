package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelStore
import component.ViewModelStoreOwner2

class DrumSettingViewModelStoreGetter(
    private val owner: ViewModelStoreOwner2,
) : () -> ViewModelStore {

    /**
     * Evaluated per call against the owner's current store.
     */
    override fun invoke(): ViewModelStore = this.owner.viewModelStore
}
