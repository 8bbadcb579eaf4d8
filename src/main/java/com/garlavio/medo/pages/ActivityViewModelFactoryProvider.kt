/*
 * Supplies the hosting activity's default ViewModel factory to a fragment, looking up the activity
 * afresh each time it is invoked.
 */
package com.garlavio.medo.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
