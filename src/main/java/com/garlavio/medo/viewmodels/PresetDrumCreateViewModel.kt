/*
 * Builds a preset from local audio files. Each path becomes a MedoFileItem carrying a random id,
 * its byte size and an uppercase MD5, and the items are written into a preset file under the app's
 * preset directory. One file yields a sample preset (file type 5, track type 5), and several yield
 * a drum preset (file type 3, track type 4). The finished preset is set on presetLiveData from
 * viewModelScope after the IO work returns. An empty list sets nothing.
 */
package com.garlavio.medo.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.TrackParam
import com.garlavio.medo.data.MedoFileItem
import com.garlavio.medo.data.PresetInfo
import app.config.FileUtils2
import app.config.Md5Hasher
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preset.PresetSongParser

class PresetDrumCreateViewModel : PagingViewModel() {

    val presetLiveData = MutableLiveData<PresetInfo>()

    /**
     * Copies the content URI into the cache on the IO dispatcher and returns the path that
     * FileUtils2 gives back.
     */
    suspend fun copyUri(context: Context, uri: Uri): String? {
        return withContext(Dispatchers.IO) { FileUtils2.copyUriToCache(context, uri) }
    }

    fun createPresetFromFiles(list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val isSample = list.size == 1

        viewModelScope.launch {
            presetLiveData.value = withContext(Dispatchers.IO) {
                val files = list.map { path ->
                    val size = File(path).length().toInt()
                    val uuid = UUID.randomUUID().toString().replace("-", "")
                    val md5 = Md5Hasher.getFileMd5(File(path))?.uppercase()
                    // For paths [a, b, a], indexOf gives slots 1, 2, 1, so a repeated path reuses
                    // its first slot.
                    MedoFileItem(
                        7,
                        // play slot follows the first position of the path in the list
                        (list.indexOf(path) + 1).toByte(),
                        0, 0, size, uuid, md5,
                        FileUtils2.getFileName(path), path, 0L, 0
                    )
                }.toList()

                val presetInfo = PresetInfo()
                presetInfo.uuid = UUID.randomUUID().toString().replace("-", "")
                presetInfo.fileType = if (isSample) 5
                else 3
                presetInfo.itemNum = files.size
                presetInfo.fileName = "${if (isSample) "Sample" else "Drum"}." +
                        (if (isSample) "presetsample"
                        else "presetwav")

                presetInfo.param = TrackParam().apply {
                    trackType = if (isSample) 5 else 4
                    playStartOfs = 0
                }
                // The name joins the preset uuid with Sample or Drum, for example
                // <uuid>-Drum.presetwav for two input files.
                presetInfo.path = File(
                    FileUtils2.getPresetDirectory(
                        DonnerApplication.getContext()
                    ),
                    "${presetInfo.uuid}-${if (isSample) "Sample" else "Drum"}" + "." +
                            if (isSample) "presetsample"
                            else "presetwav"
                ).absolutePath
                presetInfo.list = files

                // The path set above is replaced by whatever writePresetFile returns, so
                // presetLiveData carries the written location.
                presetInfo.path = PresetSongParser.INSTANCE.writePresetFile(presetInfo)

                presetInfo
            }
        }
    }
}
