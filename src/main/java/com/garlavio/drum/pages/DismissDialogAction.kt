/*
 * Function object that cancels, rather than dismisses, the dialog passed in.
 */
package com.garlavio.drum.pages

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {

    override operator fun invoke(it: DialogInterface) {
        it.cancel()
    }
}
