/*
 * Returns the activity's ViewModelStore on demand, reading it from the activity at each call.
 */
package com.garlavio.g1.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
