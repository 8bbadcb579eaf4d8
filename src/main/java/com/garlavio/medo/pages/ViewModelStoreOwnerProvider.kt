/*
 * Casts the wrapped provider's result to ViewModelStoreOwner on each call; a result of another
 * type throws ClassCastException.
 */
package com.garlavio.medo.pages

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> Any) :
	() -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return provider.invoke() as ViewModelStoreOwner
	}
}
