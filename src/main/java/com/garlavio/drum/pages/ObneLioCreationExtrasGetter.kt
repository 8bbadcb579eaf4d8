package com.garlavio.drum.pages

import androidx.lifecycle.viewmodel.CreationExtras
import component.ViewModelStoreOwner2

class ObneLioCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ViewModelStoreOwner2,
) : () -> CreationExtras {

    /**
     * Extras from the producer win; the owner's defaults are used only when there is no producer.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: this.owner.defaultViewModelCreationExtras
}
