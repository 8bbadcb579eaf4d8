package com.garlavio.plugone.pages

import android.content.DialogInterface

/**
 * Dismiss callback that cancels whichever dialog it is given.
 */
object DialogCancelAction : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        handleCancel(p1)
    }

    fun handleCancel(dialogInterface: DialogInterface) {
        dialogInterface.cancel()
    }
}
