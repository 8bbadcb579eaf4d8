package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras of a view model: the producer's, else the owner's defaults. One
 * class with one constructor per kind of owner the callers pass.
 */
class CreationExtrasProvider private constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val defaults: () -> CreationExtras,
) : Function0<CreationExtras> {
    constructor(extrasProducer: (() -> CreationExtras)?, owner: ComponentActivity) :
        this(extrasProducer, { owner.defaultViewModelCreationExtras })

    /** Falls back to the host activity's extras; the fragment must be attached when invoked. */
    constructor(extrasProducer: (() -> CreationExtras)?, fragment: Fragment) :
        this(extrasProducer, { fragment.requireActivity().defaultViewModelCreationExtras })

    /** Falls back to the lazily resolved owner's extras, or none when it has no defaults. */
    constructor(extrasProducer: (() -> CreationExtras)?, ownerLazy: Lazy<ViewModelStoreOwner>) :
        this(extrasProducer, {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        })

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A producer that returns null falls back to the owner's default extras, the same as
        // having no producer.
        return if (extrasProducer != null) extrasProducer() ?: defaults()
        else defaults()
    }
}
