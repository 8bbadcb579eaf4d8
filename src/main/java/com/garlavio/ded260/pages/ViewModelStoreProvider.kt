/*
 * Hands out the activity's own ViewModelStore on each call, so created ViewModels are kept there.
 */
package com.garlavio.ded260.pages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ViewModelStoreProvider(
    private val owner: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        owner.viewModelStore
}
