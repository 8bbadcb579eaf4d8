package com.garlavio.medo.pages

import android.net.Uri
import app.dialog7.LoadingProgressDialog
import app.ui.FilePicker

class SelectedUriDialogCallback(private val fragment: MedoPageFragment) :
	FilePicker.FileSelectListener {
	override fun onFileSelected(uri: Uri?) {
		super.onFileSelected(uri)
		// A null uri skips both the clearing and the dialog.
		uri ?: return
		MedoPageFragment.getMedoModel(fragment).clearSongMeta(uri)
		val activity = fragment.requireActivity()
		val newDialog = LoadingProgressDialog(activity, SelectDialogCancel).apply { show() }
		// Storing the dialog lets progress updates find it; any dialog stored earlier is replaced.
		MedoPageFragment.setProgressDialog(fragment, newDialog)
	}
}
