/*
 * Receives OTA callbacks and hands dialog work to the fragment's handler. Stage 3 opens a
 * LoadingProgressDialog and resets OTA; onProgress then sets that dialog's percentage, and errors
 * show a toast.
 */
package com.garlavio.medo.pages

import app.device.ble2.QuarolioBleController
import app.dialog7.LoadingProgressDialog
import app.ext.aliveFragmentOrNull
import app.ext.showToast
import logging.Logger
import ota.OtaInfo
import ota.OtaUpdater

class ProgressListener(private val fragment: CommandTestFragment) :
	OtaUpdater.OtaProgressListener2 {
	override fun onProgress(current: Int, total: Int) {
		// Drops the callback once the fragment is gone, before anything is posted to its handler.
		fragment.aliveFragmentOrNull() ?: return
		fragment.weakHandler?.post {
			updateProgress(
				fragment,
				current,
				total
			)
		}
	}

	override fun onInfo(command: OtaInfo?) {
	}

	override fun onError(code: Int, message: String?) {
		fragment.showToast(message ?: "error")
	}

	override fun onStatusChanged(stage: Int) {
		Logger.debug(
			"onStatus:$stage"
		)
		if (stage == 3
		) {
			fragment.aliveFragmentOrNull() ?: return
			fragment.weakHandler?.post { showProgressDialog(fragment) }
		}
	}

	override fun onData(code: Int, value: Int, data: ByteArray?) {
	}

	companion object {
		fun updateProgress(
			fragment: CommandTestFragment,
			current: Int,
			total: Int
		) {
			// Percent of total, e.g. 512 of 2048 gives 25.0; float division does not throw when
			// total is 0.
			fragment.progressDialog?.setProgress(
				current
					.toFloat() / total * 100
			)
		}

		fun showProgressDialog(fragment: CommandTestFragment) {
			val progressDialog = fragment.progressDialog
			// A dialog that is already showing is kept, so repeated stage-3 callbacks open only
			// one dialog and reset OTA only once.
			if (progressDialog != null && progressDialog.isShowing) return
			val activity = fragment.activity ?: return
			val newDialog = LoadingProgressDialog(activity, UploadDialogCancel).apply { show() }
			(fragment.server as? QuarolioBleController)?.resetOta()
			fragment.progressDialog = newDialog
		}
	}

}
