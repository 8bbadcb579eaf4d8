/*
 * A single shared listener function that calls cancel on the dialog it receives.
 */
package com.garlavio.flowkey.pages

import android.content.DialogInterface

object DialogDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
