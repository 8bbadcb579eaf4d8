/*
 * A file-picker callback that copies a fixed segment of the picked audio into test.wav in the app
 * cache directory. It does so only when the picked URI resolves to a non-empty path through
 * UriPathUtils. The path lookup then runs again through the view model inside its scope, and the
 * export runs on the IO dispatcher.
 */
package com.garlavio.g1.pages

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import audio.AudioUtils
import app.ui.FilePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.FileUtils2
import app.config.UriPathUtils
import java.io.File

class FilePathCheckHandler(private val activity: G1TestCommandActivity) : FilePicker.Callback {
    override fun onResult(uri: Uri?) {
        super.onResult(uri)
        uri?.let {
            if (!TextUtils.isEmpty(UriPathUtils.resolvePath(activity, it))) {
                activity.viewModelOf().viewModelScope.launch {
                    val inputPath = activity.viewModelOf().getFilePath(activity, uri)
                    // 截取音频片段输出到 test.wav
                    withContext(Dispatchers.IO) {
                        val outputPath =
                            File(FileUtils2.getCacheDirectory(activity), "test.wav").absolutePath
                        // The !! makes a null result from getFilePath throw inside this coroutine,
                        // so the export never starts.
                        AudioUtils.INSTANCE.exportSegment(inputPath!!, outputPath, 1000000L, 6000000L, 48000, 1);
                    }
                }
            }
        }
    }
}
