/*
 * Wraps the activity as a no-argument function that reads its viewModelStore on each invoke, not
 * once at construction.
 */
package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModel store.
 */
class ViewModelStoreGetter(
    val viewModelStoreOwner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelStoreOwner.viewModelStore
    }
}
