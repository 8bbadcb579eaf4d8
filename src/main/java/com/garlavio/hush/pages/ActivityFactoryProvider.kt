/*
 * Returns the activity's default ViewModel factory when invoked, not when constructed.
 */
package com.garlavio.hush.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
