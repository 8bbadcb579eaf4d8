/*
 * Supplies view-model creation extras for an activity, using the caller's producer when present
 * and the activity's defaults otherwise.
 */
package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides CreationExtras for this activity
 */
class SongEditCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The activity defaults are read only when no producer was supplied.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
