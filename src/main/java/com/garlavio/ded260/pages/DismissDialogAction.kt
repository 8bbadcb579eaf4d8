/*
 * Cancels whatever dialog it is handed; the loading dialog during updates uses it.
 */
package com.garlavio.ded260.pages

import android.content.DialogInterface

internal object DismissDialogAction : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
