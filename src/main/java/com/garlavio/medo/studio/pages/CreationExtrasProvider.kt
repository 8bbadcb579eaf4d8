package com.garlavio.medo.studio.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Fetched on every invocation, so extras reflect the activity's state when requested.
        return activity.defaultViewModelCreationExtras
    }
}
