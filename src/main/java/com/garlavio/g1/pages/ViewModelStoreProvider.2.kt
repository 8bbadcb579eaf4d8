package com.garlavio.g1.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the [ViewModelStore] of [activity]. */
class ViewModelStoreProvider(private val activity: ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The store is looked up on each call, so it always reflects the activity's current store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
