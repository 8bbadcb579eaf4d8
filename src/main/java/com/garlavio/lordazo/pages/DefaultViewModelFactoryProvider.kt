/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity at each call,
 * wherever a factory-producing function is expected.
 */
package com.garlavio.lordazo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
