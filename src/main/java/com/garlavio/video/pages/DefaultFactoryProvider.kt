/*
 * Returns the activity's default view-model factory, read on every invocation rather than captured
 * at construction.
 */
package com.garlavio.video.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }

}
