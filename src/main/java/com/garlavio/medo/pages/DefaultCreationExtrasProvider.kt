/*
 * Supplies the CreationExtras used when building a ViewModel: a non-null result from the caller's
 * producer wins, otherwise the owner's default extras are used, or empty extras.
 */
package com.garlavio.medo.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        } else {
            // The owner is resolved only here, so a non-null producer result never forces the lazy
            // value.
            val owner = (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
