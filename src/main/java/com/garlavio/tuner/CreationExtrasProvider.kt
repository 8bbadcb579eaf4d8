/*
 * Supplies CreationExtras on demand: the producer's result when a producer is given, otherwise the
 * owner's default creation extras.
 */
package com.garlavio.tuner

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: HasDefaultViewModelProviderFactory
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
