package com.garlavio.medo.pages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A producer that returns null falls back to the owner's default extras, the same as
        // having no producer.
        return if (extrasProducer != null) extrasProducer() ?: owner.defaultViewModelCreationExtras
        else owner.defaultViewModelCreationExtras
    }
}
