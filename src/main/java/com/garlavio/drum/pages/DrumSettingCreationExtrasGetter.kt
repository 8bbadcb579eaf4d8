/*
 * Supplies view-model CreationExtras from the optional producer when one is set, otherwise from
 * the owning activity's default extras.
 */
package com.garlavio.drum.pages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class DrumSettingCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: this.owner.defaultViewModelCreationExtras
}
