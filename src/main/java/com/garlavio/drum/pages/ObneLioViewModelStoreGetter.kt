/*
 * Returns the owning activity's ViewModelStore, looked up on each call, not cached.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ObneLioViewModelStoreGetter(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this.owner.viewModelStore
}
