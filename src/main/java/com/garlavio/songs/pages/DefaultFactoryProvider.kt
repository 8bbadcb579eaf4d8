/*
 * Function object that returns the activity's default ViewModel factory, reading it from the
 * activity each time it is invoked.
 */
package com.garlavio.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
