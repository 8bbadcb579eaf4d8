/*
 * Supplies view-model creation extras for an activity, using the caller's producer when one is
 * given and the activity's defaults otherwise.
 */
package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides CreationExtras for this activity
 */
class AudioCropCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The activity defaults are read only when no producer was passed in.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
