/*
 * Supplies ViewModel creation extras, preferring the optional producer's result, then the lazily
 * resolved owner's default extras when it offers a default factory, and finally
 * CreationExtras.Empty.
 */
package com.garlavio.medo.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
  @JvmField val producer: Function0<CreationExtras?>?,
  @JvmField val lazy: Lazy<*>,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Reading lazy.value only happens when the producer is absent or returns null, and a value
    // that is not a ViewModelStoreOwner throws ClassCastException.
    return producer?.invoke()
        ?: ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
  }
}
