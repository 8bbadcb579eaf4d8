/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a lazy getter.
 */
package com.garlavio.study.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
