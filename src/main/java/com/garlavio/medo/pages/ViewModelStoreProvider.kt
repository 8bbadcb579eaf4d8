package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the store a view model lives in. The compiled code made one such class per caller;
 * they are one class here, with one constructor per kind of owner.
 */
class ViewModelStoreProvider private constructor(
    private val store: () -> ViewModelStore,
) : () -> ViewModelStore {
    /** The activity's own store, so view models live as long as it does. */
    constructor(owner: ComponentActivity) : this({ owner.viewModelStore })

    /** The host activity's store of a fragment; the fragment must be attached when invoked. */
    constructor(fragment: Fragment) : this({ fragment.requireActivity().viewModelStore })

    /** The store of a lazily resolved owner; reading the value creates the owner on first call. */
    constructor(ownerLazy: Lazy<ViewModelStoreOwner>) : this({ ownerLazy.value.viewModelStore })

    override fun invoke(): ViewModelStore = store()
}
