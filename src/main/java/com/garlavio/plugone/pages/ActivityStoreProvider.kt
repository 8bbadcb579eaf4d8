/*
 * Returns the given activity's ViewModelStore each time it is invoked, rather than capturing it at
 * construction.
 */
package com.garlavio.plugone.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val viewModelStoreOwner: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelStoreOwner.viewModelStore
}
