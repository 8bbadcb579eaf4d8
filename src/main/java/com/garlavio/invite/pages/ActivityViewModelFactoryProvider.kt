/*
 * Supplies a ViewModel factory on demand by returning the given activity's default factory each
 * time it is invoked.
 */
package com.garlavio.invite.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
