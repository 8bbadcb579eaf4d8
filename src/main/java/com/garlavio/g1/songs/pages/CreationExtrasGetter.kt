/*
 * Supplies creation extras for a view model lookup, using the given producer if present and
 * otherwise the activity's defaults.
 */
package com.garlavio.g1.songs.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Delegates creation extras access. */
internal class CreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
