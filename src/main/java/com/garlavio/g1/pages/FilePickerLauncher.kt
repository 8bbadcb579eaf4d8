/*
 * Opens a picker for any file type and uploads the picked file to the connected device. The
 * sub-packet type comes from the label passed to invoke. After a loading dialog is shown, the path
 * lookup and the send run on the IO dispatcher in the view model's scope. The resolved path is
 * stored in activity.pendingFilePath before sendFile is called, so it is stored even when no
 * service is connected.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ext.showToast
import loading.LoadingDialogs
import app.ui.FilePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config.FileUtils2

/**
 * 通用文件加载器（按选择类型加载）
 */
class FilePickerLauncher(private val activity: G1TestCommandActivity) :Function2<String, DialogInterface,Unit> {

    /**
     * fileTypeLabel, the chosen file type, picks the sub-packet type sent with the file; dialog is
     * unused here.
     */
    override fun invoke(fileTypeLabel: String, dialog: DialogInterface) {
        FilePicker.with(activity)
            .setType("*/*")
            .setCallback(object : FilePicker.Callback {
                override fun onResult(uri: Uri?) {
                    super.onResult(uri)
                    uri?.let {
                        LoadingDialogs.showLoading(activity)
                        activity.viewModelOf().viewModelScope.launch(Dispatchers.IO) {
                            val fileName = activity.viewModelOf().getFilePath(activity, uri)
                            if (fileName != null) {
                                activity.pendingFilePath = fileName
                                activity.serviceOf()?.let {
                                    // 按选择的文件类型确定子包类型
                                    val type = when (fileTypeLabel) {
                                        "MIDI" -> 6
                                        "工程配置文件" -> 5
                                        "鼓机" -> 8
                                        "IR文件" -> 2
                                        "IR固件 1048" -> 3
                                        "旋律伴唱文件" -> 11
                                        else -> 7
                                    }
                                    // The mapping above sends, for example, the label "MIDI" as
                                    // type 6, and any label not listed falls back to 7. The name
                                    // sent with the file is the file name without its extension,
                                    // or an empty string when that lookup returns null.
                                    val shortName : String? =
                                        FileUtils2.getFileNameWithoutExtension(fileName)
                                    it.sendFile(type, fileName, shortName ?: "", false)
                                }
                            } else {
                                // Only a null path from getFilePath reaches here; nothing is sent,
                                // and pendingFilePath keeps its earlier value.
                                activity.showToast("文件路径为空")
                            }
                        }
                    }
                }
            })
            .start()

    }
}
