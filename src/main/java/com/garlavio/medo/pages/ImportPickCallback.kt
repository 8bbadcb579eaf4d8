/*
 * Launches importFileTask for a picked Uri in the view model's coroutine scope; a null Uri is
 * ignored and nothing starts.
 */
package com.garlavio.medo.pages

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.FilePicker
import kotlinx.coroutines.launch

class ImportPickCallback(private val fragment: CommandTestFragment) :
	FilePicker.FileSelectListener {
	override fun onFileSelected(uri: Uri?) {
		uri ?: return
		fragment.viewModel.viewModelScope.launch {
			importFileTask(fragment, uri)
		}
	}
}
