/*
 * Chooses the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory if the owner offers one, otherwise the fragment's own default factory.
 */
package app.devicepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Function0

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The first call resolves the Lazy, and the result must be a ViewModelStoreOwner.
        val owner = (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
