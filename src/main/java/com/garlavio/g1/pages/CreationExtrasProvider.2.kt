package com.garlavio.g1.pages

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** [CreationExtras] from [extrasProducer] if it yields any, else the defaults of [activity]. */
class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?, private val activity: ViewModelStoreOwner
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The producer runs on every call. Without a producer, the activity's default extras are used.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
