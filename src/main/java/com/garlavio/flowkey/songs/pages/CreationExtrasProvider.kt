/*
 * Supplies view model creation extras from the given producer, or from the activity's defaults
 * when no producer is passed.
 */
package com.garlavio.flowkey.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
