package com.garlavio.hush.pages

import android.content.DialogInterface

/**
 * Cancels the dialog it receives.
 */
object DialogCancelHandler : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        p1.cancel()
    }
}
