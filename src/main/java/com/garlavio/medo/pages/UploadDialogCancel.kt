/*
 * Dismiss action for the OTA progress dialog; cancels the dialog it receives.
 */
package com.garlavio.medo.pages

import android.content.DialogInterface

object UploadDialogCancel : (DialogInterface) -> Unit {
	override fun invoke(it: DialogInterface) {
		it.cancel()
	}
}
