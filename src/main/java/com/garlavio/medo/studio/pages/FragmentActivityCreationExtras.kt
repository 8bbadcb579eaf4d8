/*
 * Supplies creation extras to a fragment's view models, preferring the given producer and
 * otherwise using the host activity's defaults.
 */
package com.garlavio.medo.studio.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
