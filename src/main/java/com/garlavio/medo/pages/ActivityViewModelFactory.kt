package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Deferred so the factory is read from the activity only when first needed.
 */
class ActivityViewModelFactory private constructor(private val owner: () -> ComponentActivity) :
    () -> ViewModelProvider.Factory {
    constructor(owner: ComponentActivity) : this({ owner })

    /** For a fragment: its host activity, read on first use (the fragment must be attached by then). */
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    override fun invoke(): ViewModelProvider.Factory = owner().defaultViewModelProviderFactory
}
