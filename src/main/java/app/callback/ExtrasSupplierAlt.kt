/*
 * Supplies CreationExtras, preferring the optional provider's result and otherwise using the
 * lazily resolved owner's default extras.
 */
package app.callback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("unused")
class ExtrasSupplierAlt(
    private val extrasProvider: Function0<*>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null provider or null result falls through to the owner; a non-null result of another
        // type throws ClassCastException.
        val custom = extrasProvider?.invoke() as CreationExtras?
        if (custom != null) return custom

        val owner = (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)
        // Owners lacking a default factory get CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
