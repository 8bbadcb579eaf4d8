/*
 * Supplies view-model creation extras, preferring those from the optional producer and falling
 * back to the activity's defaults when the producer is absent or returns null.
 */
package com.garlavio.video.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else owner.defaultViewModelCreationExtras
    }


}
