/*
 * Returns the owning activity's ViewModelStore, looked up on each call instead of cached.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class DrumSettingViewModelStoreGetter(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this.owner.viewModelStore
}
