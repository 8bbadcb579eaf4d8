/*
 * Returns the activity's view model store, read from the owner each time it is invoked.
 */
package com.garlavio.g1.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Delegates view model store access. */
internal class ViewModelStoreGetter(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
