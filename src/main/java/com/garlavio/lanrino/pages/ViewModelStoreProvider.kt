/*
 * Hands out the activity's view model store on each invoke, deferring the lookup until needed.
 */
package com.garlavio.lanrino.pages

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val owner: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
