/*
 * Returns the activity's ViewModelStore on every call, so each lookup made through it shares that
 * activity's view-model scope.
 */
package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore for this activity
 */
class AudioCropViewModelStoreProvider(
    private val owner: ComponentActivity,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
