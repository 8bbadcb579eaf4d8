package com.garlavio.invite.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {

    // Uses the supplied extras if any, otherwise the activity's defaults.
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's defaults; a given producer fully replaces
        // them rather than merging.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
