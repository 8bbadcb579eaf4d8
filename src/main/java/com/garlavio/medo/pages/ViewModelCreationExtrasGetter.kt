package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given creation extras, falling back to the activity's default ones.
 */
class ViewModelCreationExtrasGetter(
    val viewModelCreation: (() -> CreationExtras)?,
    val viewModelStoreOwner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Explicit extras win; the activity defaults are used when none are given or they produce
        // null.
        return viewModelCreation?.invoke() ?: viewModelStoreOwner.defaultViewModelCreationExtras
    }
}
