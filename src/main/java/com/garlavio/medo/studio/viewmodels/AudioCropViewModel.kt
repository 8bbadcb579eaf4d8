/*
 * Backs an audio crop screen whose source is a file path or, when that is empty, a Uri string,
 * both read through sourcePath. loadDuration, loadWaveform and cropAudio each launch in
 * viewModelScope, run their blocking work on the IO dispatcher and publish through LiveData. path
 * or uri must be set before calling them.
 */
package com.garlavio.medo.studio.viewmodels

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.FileUtils2
import audio.AudioUtils
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioCropViewModel : PagingViewModel() {
    var path: String? = null
    var uri: Uri? = null
    val croppedResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val durationResult: MutableLiveData<Long> = MutableLiveData()

    val waveform = MutableLiveData<List<Int>>()
    /**
     * start and end are in seconds and become milliseconds, so 1.5 becomes 1500; every call
     * exports to the same Rec.wav path in the cache directory.
     */
    fun cropAudio(start: Float, end: Float) {
        viewModelScope.launch {
            val cacheFile = File(FileUtils2.getCacheDirectory(DonnerApplication.getAppContext()), "Rec.wav")
            val cacheFile1 = withContext(Dispatchers.IO) {
                AudioUtils.INSTANCE.exportSegment(sourcePath, cacheFile.absolutePath, (start * 1000).toLong(), (end * 1000).toLong(), 48000, 1)
                return@withContext cacheFile
            }
            // Success is whether the file exists after export; the path is posted either way.
            croppedResult.value = Pair(cacheFile1.exists(), cacheFile1.absolutePath)
        }
    }

    fun loadDuration() {
        viewModelScope.launch {
            durationResult.value = readDuration(this@AudioCropViewModel)
        }
    }

    fun loadWaveform(points: Int) {
        viewModelScope.launch {
            val amplitudes = withContext(Dispatchers.IO) {
                return@withContext AudioUtils.WaveformExtractor(sourcePath, points).decodeAmplitudes()
            }
            // Scale normalized amplitudes to the 16-bit sample range
            waveform.postValue(amplitudes.map { ((it as Float) * 32767).toInt() })
        }
    }

    companion object {
        /**
         * Returns the duration in milliseconds. An existing file is opened by path, anything else
         * is parsed as a Uri, and any failure yields 0L.
         */
        suspend fun readDuration(vm: AudioCropViewModel) = withContext(Dispatchers.IO) {
            try {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                if (File(vm.sourcePath).exists()) {
                    mediaMetadataRetriever.setDataSource(vm.sourcePath)
                } else {
                    val fd = DonnerApplication.getAppContext().contentResolver.openFileDescriptor(Uri.parse(vm.sourcePath), "r")
                    mediaMetadataRetriever.setDataSource(fd!!.fileDescriptor)
                }
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } catch (e: Throwable) {
                0L
            }
        }
    }

    /**
     * An empty or null path falls back to uri, and with neither set this is an empty string.
     */
    val sourcePath: String
        get() = if (TextUtils.isEmpty(path)) uri?.toString() ?: ""
        else path ?: ""
}
