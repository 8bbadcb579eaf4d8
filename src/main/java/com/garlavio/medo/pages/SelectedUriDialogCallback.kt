/*
 * For a non-null pick, asks the view model to add a local track, then shows a
 * LoadingProgressDialog, cancelled via SelectDialogCancel, and stores it on the fragment.
 */
package com.garlavio.medo.pages

import android.net.Uri
import app.dialog7.LoadingProgressDialog
import app.ui.FilePicker

class SelectedUriDialogCallback(private val fragment: CommandTestFragment) :
	FilePicker.FileSelectListener {
	override fun onFileSelected(uri: Uri?) {
		uri ?: return
		fragment.viewModel.addLocalTrack(uri)
		val activity = fragment.requireActivity()
		val newDialog = LoadingProgressDialog(activity, SelectDialogCancel).apply { show() }
		fragment.progressDialog = newDialog
	}
}
