package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, so view models share its scope.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
