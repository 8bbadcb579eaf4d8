/*
 * Resolves CreationExtras for a ViewModel: a non-null result from the optional supplier wins,
 * otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.garlavio.drum.songs.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val supplier: Function0<*>?,
    private val owner: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        supplier?.let {
            val extras = supplier.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // Reading value resolves the lazy owner only when the supplier gave nothing.
        val owner = (this.owner.value as androidx.lifecycle.ViewModelStoreOwner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
