package com.garlavio.tuner

import androidx.lifecycle.ViewModelStore
import e.ViewModelStoreOwner2

/**
 * Returns the owner's store on every call rather than caching it.
 */
class ViewModelStoreProvider(
    private val owner: ViewModelStoreOwner2
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
