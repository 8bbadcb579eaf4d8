package com.garlavio.flowkey.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's view model store. */
internal class ViewModelStoreProvider(private val owner: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Returns the activity's store, so view models live as long as the activity's store does.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
