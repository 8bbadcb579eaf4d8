/*
 * Supplies the ViewModelStore of the lazily resolved owner. The first call forces the Lazy, and
 * later calls reuse the same owner.
 */
package app.devicepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Function0

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }
}
