/*
 * A dialog callback that cancels whichever dialog it is given.
 */
package com.garlavio.hush.pages

import android.content.DialogInterface

object DialogCancelHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
