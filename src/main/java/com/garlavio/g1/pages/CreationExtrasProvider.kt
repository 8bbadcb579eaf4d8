/*
 * Supplies ViewModel creation extras on demand, using the given producer when present and the
 * activity's default extras when the producer is null.
 */
package com.garlavio.g1.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val extrasProducer: Function0<CreationExtras>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
