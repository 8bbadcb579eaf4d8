package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val owner: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, so view models live as long as it does.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
