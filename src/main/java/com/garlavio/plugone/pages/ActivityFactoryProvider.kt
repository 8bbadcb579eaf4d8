/*
 * Supplies the given activity's default ViewModel factory as a function object, read again on each
 * invocation.
 */
package com.garlavio.plugone.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
