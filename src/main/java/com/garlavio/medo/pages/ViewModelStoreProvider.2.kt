package com.garlavio.medo.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		// Reading value creates the lazy owner on the first call.
		return ownerLazy.value.viewModelStore
	}
}
