package com.garlavio.medo.pages

import android.net.Uri
import android.text.TextUtils
import app.device.ble2.QuarolioBleController
import app.ext.toast

internal suspend fun importFileTask(fragment: MedoPageFragment, uri: Uri) {
	val path = MedoPageFragment.readUriSuspend(fragment, fragment.requireContext(), uri)
	// TextUtils.isEmpty also covers null, so the path!! below cannot throw.
	if (TextUtils.isEmpty(path)) {
		fragment.toast("文件获取失败")
		return
	}
	(MedoPageFragment.getServer(fragment) as? QuarolioBleController)?.prepareOta(
		path!!,
		ProgressListener(fragment)
	)
}
