package com.garlavio.lanrino.pages

import androidx.lifecycle.ViewModelProvider
import e.j_2

/**
 * Resolves the factory on each call, not once at construction.
 */
class DefaultFactoryProvider(private val owner: j_2) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
