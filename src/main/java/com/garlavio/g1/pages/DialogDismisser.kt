/*
 * Closes the given dialog by calling cancel on it and keeps no state.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface

object DialogDismisser : (@ParameterName(name = "it") DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
