/*
 * Supplies view model creation extras lazily: the optional producer's result when that is
 * non-null, otherwise the activity's default extras.
 */
package com.garlavio.lanrino.pages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class CreationExtrasProvider(
    private val extrasProducer: (()-> CreationExtras?)?, private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        return factoryPromise ?: owner.defaultViewModelCreationExtras
    }
}
