/*
 * Supplies ViewModel creation extras on each call: the given producer's extras if a producer was
 * passed, otherwise the activity's defaults.
 */
package com.garlavio.lordazo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val owner: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
