package com.garlavio.lanrino.pages

import androidx.lifecycle.ViewModelStore
import e.j_2

/**
 * Reads the store on each call, so the owner's current store is used.
 */
class ViewModelStoreProvider(private val owner: j_2) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
