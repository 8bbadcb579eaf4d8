package com.garlavio.medo.pages

import app.device.ble2.QuarolioBleController
import app.dialog7.LoadingProgressDialog
import app.ext.aliveFragmentOrNull
import app.ext.toast
import logging.Logger
import app.ota.DED260CommandServer
import app.ota.OtaUpdater

class ProgressListener(private val fragment: MedoPageFragment) :
	OtaUpdater.OtaProgressListener2 {
	override fun onProgress(current: Int, total: Int) {
		// Progress that arrives after the fragment is gone is dropped.
		fragment.aliveFragmentOrNull ?: return
		fragment.weakHandler().post {
			updateProgress(
				fragment,
				current,
				total
			)
		}
	}

	override fun onCommand(command: DED260CommandServer?) {
	}

	override fun onError(code: Int, message: String?) {
		fragment.toast(message ?: "error")
	}

	override fun onStatus(stage: Int) {
		Logger.debug(
			"onStatus:$stage"
		)
		// Only stage 3 opens the progress dialog; every other stage is just logged.
		if (stage == 3
		) {
			fragment.aliveFragmentOrNull ?: return
			fragment.weakHandler().post { showProgressDialog(fragment) }
		}
	}

	override fun onData(code: Int, value: Int, data: ByteArray?) {
	}

	companion object {
		fun updateProgress(
			fragment: MedoPageFragment,
			current: Int,
			total: Int
		) {
			// Float division keeps fractions: 512 of 2048 gives 25.0. A total of 0 gives NaN or
			// Infinity instead of throwing.
			MedoPageFragment.getProgressDialog(fragment)?.setProgress(
				current
					.toFloat() / total * 100
			)
		}

		fun showProgressDialog(fragment: MedoPageFragment) {
			val progressDialog = MedoPageFragment.getProgressDialog(fragment)
			// A dialog that is already showing is kept, so repeated stage 3 reports neither stack
			// dialogs nor reset OTA again.
			if (progressDialog != null && progressDialog.isShowing) return
			val activity = fragment.activity ?: return
			val newDialog = LoadingProgressDialog(activity, UploadDialogCancel).apply { show() }
			(MedoPageFragment.getServer(fragment) as? QuarolioBleController)?.resetOta()
			MedoPageFragment.setProgressDialog(fragment, newDialog)
		}
	}

}
