/*
 * Copies a picked Uri to a file, derives a type code from words in its lowercased path, marks the
 * fragment as sending, shows loading and sends the file to a MedoDevice server.
 */
package com.garlavio.medo.pages

import android.net.Uri
import app.config.FileUtils2
import app.device.ble2.MedoDevice
import loading.LoadingDialogs
import java.util.Locale

internal suspend fun resolveAndImport(fragment: CommandTestFragment, uri: Uri) {
	val path = fragment.readUriToFile(fragment.requireContext(), uri)?.absolutePath
	if (path == null) return
	// file type code sent to the device: 0 res, 1 song, 2 preset, 3 config, 4 anything else
	val fileType = kotlin.run {
		val fileName = path?.lowercase(Locale.ROOT)
		when {
			// The whole path is tested, directories included, and the first match wins:
			// /x/song/config.bin gives 1.
			fileName?.contains("res") == true -> 0
			fileName?.contains("song") == true -> 1
			fileName?.contains("preset") == true -> 2
			fileName?.contains("config") == true -> 3
			else -> 4
		}
	}
	fragment.fileSending = true
	LoadingDialogs.showLoading(fragment)
	(fragment.server as? MedoDevice)?.sendFile(
		fileType,
		path!!,
		FileUtils2.getFileName(path) ?: "",
		false
	)
}
