package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelProvider
import component.ViewModelStoreOwner2

class DrumSettingViewModelFactoryGetter(
    private val owner: ViewModelStoreOwner2,
) : () -> ViewModelProvider.Factory {

    /**
     * Reads the owner's factory each time it is invoked.
     */
    override fun invoke(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
}
