/*
 * Stateless function object that cancels the dialog handed to it as its argument.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface

object DialogCanceler : (@ParameterName(name = "it") DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
