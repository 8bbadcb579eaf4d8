/*
 * Defers reading the activity's default view model factory until invoked, then returns it
 * unchanged on each call.
 */
package com.garlavio.lanrino.pages

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class DefaultFactoryProvider(private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
