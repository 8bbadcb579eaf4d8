/*
 * Supplies CreationExtras for view model creation when invoked.
 */
package com.garlavio.flowkey.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val producer: Function0<CreationExtras>?, private val owner: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A given producer takes priority; a null producer falls back to the activity's default
        // extras.
        return this.producer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
