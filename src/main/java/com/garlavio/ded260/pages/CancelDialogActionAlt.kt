/*
 * Cancels any dialog passed to it, exactly as CancelDialogAction does.
 */
package com.garlavio.ded260.pages

import android.content.DialogInterface
import kotlin.jvm.functions.Function1

internal object CancelDialogActionAlt : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        it.cancel()
    }
}
