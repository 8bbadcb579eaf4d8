/*
 * Copies a picked Uri to a file, shows a toast when no path results, and otherwise starts OTA
 * preparation on a QuarolioBleController server, with ProgressListener receiving updates.
 */
package com.garlavio.medo.pages

import android.net.Uri
import android.text.TextUtils
import app.device.ble2.QuarolioBleController
import app.ext.showToast

internal suspend fun importFileTask(fragment: CommandTestFragment, uri: Uri) {
	val path = fragment.readUriToFile(fragment.requireContext(), uri)?.absolutePath
	if (TextUtils.isEmpty(path)) {
		fragment.showToast("文件获取失败")
		return
	}
	(fragment.server as? QuarolioBleController)?.prepareOta(
		path!!,
		ProgressListener(fragment)
	)
}
