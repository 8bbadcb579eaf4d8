/*
 * Copies a content Uri into the cache directory under its display name and returns the new file's
 * absolute path; each failure path returns an empty string instead of throwing.
 */
package com.garlavio.medo.pages

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.config.FileUtils2
import logging.Logger
import java.io.File
import java.io.FileOutputStream

internal suspend fun copyUriCoroutine(context: Context, uri: Uri): String {
	return try {
		val resolver = context.contentResolver ?: return ""
		val inputStream = resolver.openInputStream(uri) ?: return ""
		val cursor = context.contentResolver?.query(uri, null, null, null, null)
		cursor?.moveToFirst()
		val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1
		val name = cursor?.let {
			if (!it.isNull(nameIndex)) it.getString(nameIndex) else null
		} ?: ""
		cursor?.close()
		// File(name).name keeps only the last path segment, so a display name like a/b.bin is
		// written as b.bin.
		val file = File(FileUtils2.getCacheDirectory(context), File(name).name)
		// Compares the target's canonical parent with the canonical cache directory, so a target
		// that resolves elsewhere is refused.
		if (file.canonicalFile.parentFile != file.parentFile?.canonicalFile) {
			inputStream.close()
			return ""
		}
		val outputStream = FileOutputStream(file)
		try {
			val buffer = ByteArray(1024)
			var read: Int
			// Copies 1024 bytes at a time; any read of zero or less ends the loop.
			while (inputStream.read(buffer).also { read = it } > 0) {
				outputStream.write(buffer, 0, read)
			}
			inputStream.close()
			outputStream.close()
			return file.absolutePath
		} catch (e: Exception) {
			inputStream.close()
			outputStream.close()
			""
		}
	} catch (e: Throwable) {
		Logger.error(e, "nimbusnimbus...copyFile error")
		""
	}
}
