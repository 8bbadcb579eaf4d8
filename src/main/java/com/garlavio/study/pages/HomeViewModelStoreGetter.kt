/*
 * Returns the activity's ViewModelStore each time it is invoked, as a lazy getter.
 */
package com.garlavio.study.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
