package com.garlavio.drum.pages

import androidx.lifecycle.viewmodel.CreationExtras
import component.ViewModelStoreOwner2

class DrumSettingCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ViewModelStoreOwner2,
) : () -> CreationExtras {

    /**
     * The producer's extras take priority; the owner's defaults apply when it is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: this.owner.defaultViewModelCreationExtras
}
