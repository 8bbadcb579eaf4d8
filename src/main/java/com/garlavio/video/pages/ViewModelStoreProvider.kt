/*
 * Returns the activity's view-model store, read on every invocation rather than captured at
 * construction.
 */
package com.garlavio.video.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val owner: ComponentActivity) :
    () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }

}
