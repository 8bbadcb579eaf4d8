/*
 * Wraps an activity as a zero-argument function whose every call returns that activity's default
 * view-model factory. The cast throws ClassCastException when the activity does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.garlavio.g1.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the default [ViewModelProvider.Factory] of [activity]. */
class DefaultViewModelFactoryProvider(private val activity: ViewModelStoreOwner) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = (activity as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
}
