package com.garlavio.flowkey.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras producer, falling back to the activity's default creation extras. */
internal class CreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val owner: ComponentActivity) : Function0<CreationExtras> {
    /**
     * A given producer always wins; the activity's default extras are used only when no producer
     * was passed.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
