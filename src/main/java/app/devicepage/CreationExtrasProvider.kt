/*
 * Supplies CreationExtras for building a view model. Extras from the caller's provider come first,
 * then the lazily resolved owner's defaults, and empty extras last.
 */
package app.devicepage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Function0

class CreationExtrasProvider(
    private val extrasProvider: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        if (extras != null) return extras

        // The owner Lazy is read only here, so it is resolved only when the provider is null or
        // returns null.
        val owner = (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
