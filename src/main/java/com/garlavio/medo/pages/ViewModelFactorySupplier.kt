/*
 * Supplies a ViewModelProvider.Factory: the lazily resolved owner's default factory when that
 * owner offers one, otherwise the fragment's own default factory.
 */
package com.garlavio.medo.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
  @JvmField val fragment: Fragment,
  @JvmField val lazy: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading lazy.value initializes it, and a value that is not a ViewModelStoreOwner throws
    // ClassCastException.
    val lazyOwner = lazy.value as ViewModelStoreOwner

    return (lazyOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
  }
}
