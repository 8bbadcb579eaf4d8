/*
 * Function object that cancels the dialog passed to it.
 */
package com.garlavio.drum.pages

import android.content.DialogInterface

object CancelDialogAction : (DialogInterface) -> Unit {

    override operator fun invoke(it: DialogInterface) {
        it.cancel()
    }
}
