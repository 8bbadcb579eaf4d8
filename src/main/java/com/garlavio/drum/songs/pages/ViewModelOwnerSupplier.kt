/*
 * Casts whatever the wrapped supplier returns to ViewModelStoreOwner on each call; other types
 * throw ClassCastException.
 */
package com.garlavio.drum.songs.pages

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val supplier: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}
