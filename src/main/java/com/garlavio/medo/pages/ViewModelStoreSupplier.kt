/*
 * Supplies the ViewModelStore of the lazily resolved owner, initializing the lazy on first call.
 */
package com.garlavio.medo.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
  @JvmField val lazy: Lazy<*>,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return (lazy.value as ViewModelStoreOwner).viewModelStore
  }
}
