/*
 * A stateless function object that cancels whichever dialog it is invoked with.
 */
package com.garlavio.lanrino.pages

import android.content.DialogInterface

object CancelDialogHandler : Function1<DialogInterface, Unit> {

    override fun invoke(it: DialogInterface) {
        onCancel(it)
    }

    fun onCancel(dialog: DialogInterface) {
        dialog.cancel()
    }

}
