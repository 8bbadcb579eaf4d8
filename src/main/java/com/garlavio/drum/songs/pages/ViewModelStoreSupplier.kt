/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on the first call.
 */
package com.garlavio.drum.songs.pages

import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val owner: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }
}
