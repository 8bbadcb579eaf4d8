/*
 * Stateless callback that cancels whichever DialogInterface is passed to it.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface

object DialogCancelAction : (@ParameterName(name = "dialog") DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
