/*
 * Handles download status for a model's track. When a download finishes, it stores the file path,
 * parses the file as a preset off the main thread, fills in the track's preset and wav path, and
 * publishes the track. When a download fails, it clears the track LiveData.
 */
package com.garlavio.medo.studio.viewmodels

import androidx.lifecycle.viewModelScope
import app.config.DownloadManager
import app.preset.PresetSongParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordedDownloadListener(private val model: SampleRecordedModel) : DownloadManager.DownloadListener {
    override fun onStatus(status: DownloadManager.DownloadStatus) {
        if (status is DownloadManager.FinishedStatus) {
            model.track?.filePath = status.path
            model.viewModelScope.launch {
                // Parse the downloaded preset off the main thread
                val presetInfo = withContext(Dispatchers.IO){
                    PresetSongParser.INSTANCE.parsePresetFile(File(model.track?.filePath!!),true)
                }
                model.track?.presetInfo = presetInfo
                // wavPath becomes null when the preset has no items, and the guard below then
                // skips posting a record path.
                model.track?.wavPath = presetInfo?.list?.firstOrNull()?.path
                if (model.track?.presetInfo != null && !model.track?.presetInfo?.list.isNullOrEmpty()
                    && model.track?.presetInfo?.list!![0]?.path != null
                ){
                    model.pathLiveData.postValue(
                        model.parseRecordPath(model.track?.presetInfo?.list?.get(0)?.path!!,model.sampleRate)
                    )
                }

                // Because viewModelScope launches on the main dispatcher, value can be set
                // directly here instead of using postValue.
                model.trackLiveData.value = model.track
            }
        } else if (status is DownloadManager.ErrorStatus) {
            model.trackLiveData.value = null
        }
    }
}
