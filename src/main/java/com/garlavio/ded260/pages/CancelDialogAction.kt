/*
 * Cancels whatever dialog it is handed, for use as a click callback.
 */
package com.garlavio.ded260.pages

import android.content.DialogInterface
import kotlin.jvm.functions.Function1

internal object CancelDialogAction : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        it.cancel()
    }
}
