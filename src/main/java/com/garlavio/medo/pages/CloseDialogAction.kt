/*
 * Reusable dialog callback that cancels whatever dialog it receives.
 */
package com.garlavio.medo.pages

import android.content.DialogInterface

object CloseDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
