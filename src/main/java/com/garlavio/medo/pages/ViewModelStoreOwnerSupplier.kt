/*
 * Adapts any supplier to one typed as ViewModelStoreOwner by casting its result on each call.
 */
package com.garlavio.medo.pages

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
  @JvmField val supplier: Function0<*>,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return (supplier.invoke() as ViewModelStoreOwner)
  }
}
