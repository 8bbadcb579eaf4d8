/*
 * Returns the owner activity's default ViewModelProvider.Factory on each call, so it can be passed
 * where a function producing a factory is expected.
 */
package com.garlavio.flowkey.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default view model factory. */
internal class ViewModelFactoryProvider(private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
