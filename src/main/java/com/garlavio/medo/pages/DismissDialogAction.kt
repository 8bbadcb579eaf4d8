/*
 * Dialog callback that calls cancel on the dialog it is given, as CloseDialogAction does.
 */
package com.garlavio.medo.pages

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
