/*
 * Returns the given activity's ViewModelStore, read from the activity on each invocation.
 */
package com.garlavio.medo.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
