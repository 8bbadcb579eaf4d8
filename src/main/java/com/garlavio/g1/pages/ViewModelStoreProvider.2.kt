package com.garlavio.g1.pages

import androidx.lifecycle.ViewModelStore
import e.ViewModelStoreOwner2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the [ViewModelStore] of [activity]. */
class ViewModelStoreProvider(private val activity: ViewModelStoreOwner2) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The store is looked up on each call, so it always reflects the activity's current store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
