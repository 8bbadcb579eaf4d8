/*
 * A single shared listener function that cancels whatever dialog it is handed.
 */
package com.garlavio.flowkey.pages

import android.content.DialogInterface

object DialogCancelListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
