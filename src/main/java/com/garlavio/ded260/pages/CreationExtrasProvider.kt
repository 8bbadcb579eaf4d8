package com.garlavio.ded260.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Falls back to the owner's default extras when no producer gives any.
internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A missing producer or a null result both give the owner's default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
