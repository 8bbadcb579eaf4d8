/*
 * Stateless shared dialog callback that only cancels the dialog passed to it.
 */
package com.garlavio.g1.creation.pages

import android.content.DialogInterface

internal object DismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    fun onDismiss(it: DialogInterface) {
        it.cancel()
    }
}
