/*
 * Function object that cancels whichever dialog it receives, with invoke delegating to
 * handleCancel.
 */
package com.garlavio.plugone.pages

import android.content.DialogInterface

object DialogCancelAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        handleCancel(dialog)
    }

    fun handleCancel(dialogInterface: DialogInterface) {
        dialogInterface.cancel()
    }
}
