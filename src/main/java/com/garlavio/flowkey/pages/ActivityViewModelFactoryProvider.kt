/*
 * Hands out the activity's default ViewModel factory on each call, so it can be passed wherever a
 * factory-producing function is expected.
 */
package com.garlavio.flowkey.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
