/*
 * Returns the activity's own view model store on every call, so view models live in that
 * activity's scope.
 */
package com.garlavio.flowkey.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.viewModelStore
}
