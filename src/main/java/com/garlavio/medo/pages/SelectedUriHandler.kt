/*
 * Passes the picked Uri, null included, straight to the view model's importPreset.
 */
package com.garlavio.medo.pages

import android.net.Uri
import app.ui.FilePicker

class SelectedUriHandler(private val fragment: CommandTestFragment) : FilePicker.FileSelectListener {
	override fun onFileSelected(uri: Uri?) {
		fragment.viewModel.importPreset(uri)
	}
}
