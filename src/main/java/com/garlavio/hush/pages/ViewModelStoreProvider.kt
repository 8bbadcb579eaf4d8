/*
 * Returns the activity's ViewModelStore each time it is invoked.
 */
package com.garlavio.hush.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
