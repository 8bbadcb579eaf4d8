/*
 * Dismiss action for a dialog that cancels the dialog it receives.
 */
package com.garlavio.medo.pages

import android.content.DialogInterface

object SelectDialogCancel : (DialogInterface) -> Unit {
	override fun invoke(it: DialogInterface) {
		it.cancel()
	}
}
