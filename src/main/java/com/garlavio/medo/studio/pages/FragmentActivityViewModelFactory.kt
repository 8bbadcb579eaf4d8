/*
 * Gives the fragment the host activity's default view-model factory.
 */
package com.garlavio.medo.studio.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityViewModelFactory(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is detached when called.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
