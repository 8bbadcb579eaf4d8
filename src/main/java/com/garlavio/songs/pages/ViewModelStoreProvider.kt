/*
 * Function object that returns the activity's ViewModelStore whenever it is invoked.
 */
package com.garlavio.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
