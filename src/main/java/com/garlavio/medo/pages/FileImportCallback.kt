/*
 * Runs resolveAndImport for a picked Uri in the view model's scope, which is cancelled when that
 * view model is cleared; null picks are ignored.
 */
package com.garlavio.medo.pages

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.FilePicker
import kotlinx.coroutines.launch

class FileImportCallback(private val fragment: CommandTestFragment) : FilePicker.FileSelectListener {
	override fun onFileSelected(uri: Uri?) {
		uri ?: return
		fragment.viewModel.viewModelScope.launch {
			resolveAndImport(fragment, uri)
		}
	}
}
