/*
 * Wraps the activity as a no-argument function, so the factory is looked up when invoke is called
 * rather than when this object is built.
 */
package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 */
class DefaultViewModelFactoryGetter(
    val viewmodelOwner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewmodelOwner.defaultViewModelProviderFactory
    }
}
