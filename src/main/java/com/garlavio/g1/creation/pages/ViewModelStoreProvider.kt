/*
 * Returns the owning activity's view model store on each call.
 */
package com.garlavio.g1.creation.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val owner: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
