/*
 * Supplies a ViewModelProvider.Factory on demand by resolving the lazy owner and using its default
 * factory, else the fragment's default factory.
 */
package app.callback

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("unused")
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)
        // An owner without HasDefaultViewModelProviderFactory yields null here, selecting the
        // fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
