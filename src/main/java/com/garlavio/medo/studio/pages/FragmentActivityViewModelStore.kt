/*
 * Gives a fragment access to its host activity's ViewModelStore, so view models are shared at
 * activity scope.
 */
package com.garlavio.medo.studio.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the fragment's activity
 */
class FragmentActivityViewModelStore(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // This throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
