/*
 * A file-picker callback that uploads the picked file with the fixed sub-packet type 9. It follows
 * the same steps as FilePickerLauncher: show a loading dialog, resolve the path on the IO
 * dispatcher, store it in activity.pendingFilePath, then call sendFile with the name stripped of
 * its extension.
 */
package com.garlavio.g1.pages

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ext.showToast
import loading.LoadingDialogs
import app.ui.FilePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config.FileUtils2

/**
 * 选择文件后按固定子包类型加载
 */
class FileUriLoadHandler(private val activity: G1TestCommandActivity) : FilePicker.Callback {
    override fun onResult(uri: Uri?) {
        super.onResult(uri)
        uri?.let {
            LoadingDialogs.showLoading(activity)
            activity.viewModelOf().viewModelScope.launch(Dispatchers.IO) {
                val fileName = activity.viewModelOf().getFilePath(activity, uri)
                if (fileName != null) {
                    activity.pendingFilePath = fileName
                    activity.serviceOf()?.let {
                        val shortName : String? =
                            FileUtils2.getFileNameWithoutExtension(fileName)
                        // When no service is connected, the path is still stored but no file is
                        // sent.
                        it.sendFile(9, fileName, shortName ?: "", false)
                    }
                } else {
                    activity.showToast("文件路径为空")
                }
            }
        }
    }
}
