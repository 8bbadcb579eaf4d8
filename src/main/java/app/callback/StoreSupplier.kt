/*
 * Returns the lazily resolved owner's ViewModelStore; reading the lazy may first initialize the
 * owner.
 */
package app.callback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("unused")
class StoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ((ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner)).viewModelStore
}
