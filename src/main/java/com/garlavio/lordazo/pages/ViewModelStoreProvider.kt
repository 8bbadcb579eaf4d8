/*
 * Returns the activity's ViewModelStore, read at each call, for use wherever a store-producing
 * function is needed.
 */
package com.garlavio.lordazo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
