/*
 * Supplies the activity's default ViewModel factory, reading it from the owner again on every
 * call.
 */
package com.garlavio.ded260.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class DefaultFactoryProvider(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
