/*
 * Supplies CreationExtras from the optional producer when one is given, and falls back to the
 * owning activity's default view-model creation extras otherwise.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class ObneLioCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: this.owner.defaultViewModelCreationExtras
}
