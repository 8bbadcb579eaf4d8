/*
 * Runs PCM audio recording in a background coroutine and exposes its progress through LiveData
 * fields that RecorderCallback fills in. startRecording stops any earlier recorder, builds a fresh
 * one capped at maxDurationMs and attaches the callback. stopRecording and onCleared stop the
 * recorder. Converted audio goes to a temp WAV file in the cache directory, and the callback
 * publishes that file's path.
 */
package com.garlavio.recorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.PcmRecorder
import com.garlavio.DonnerApplication
import app.config.FileUtils2
import app.config.SmartDeviceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class AudioRecordViewModel : ViewModel() {

    private var recordingJob: Job? = null
    /**
     * Internal so that RecorderCallback can read elapsed time and the raw file from it; it is
     * replaced on every startRecording.
     */
    internal var recorder: PcmRecorder? = null

    internal val tempFile: File
    private var outputPath = ""

    var maxDurationMs = 30_000L
        private set

    val savedFilePath = MutableLiveData("")
    val volumes = MutableLiveData<List<Int>>()
    val recordFilePath = MutableLiveData<String>()
    val duration = MutableLiveData<Long>()
    val recordState = MutableLiveData<Int>()
    private val recordStateBuffer = MutableLiveData<Int>()

    /**
     * False when no recorder has been created yet.
     */
    val isRecording get() = recorder?.isRecording() ?: false
    /**
     * Gains one level per onLevel callback, and the same list object is posted to volumes each
     * time.
     */
    internal val volumeList = mutableListOf<Int>()

    init {
        if (SmartDeviceState.deviceType == "LOOPER") {
            outputPath = ""
        }
        tempFile = File(
            FileUtils2.getCacheDirectory(DonnerApplication.context), "temp_record.wav"
        )
    }

    fun startRecording(isSagaLooper: Boolean = false) {
        recordingJob = viewModelScope.launch(Dispatchers.Default) {
            // Cleared so that levels from an earlier take do not carry over.
            volumeList.clear()
            recorder?.stop()
            // isSagaLooper selects USB input for the new recorder.
            recorder = PcmRecorder(useUsbInput = isSagaLooper)
            recorder?.setMaxDuration(maxDurationMs.toInt())
            recorder?.setListener(RecorderCallback(this@AudioRecordViewModel))
            recorder?.record()
        }
        recordingJob?.start()
    }

    fun stopRecording() {
        recorder?.stop()
        recordingJob?.cancel()
        recordingJob = null
    }

    override fun onCleared() {
        super.onCleared()
        recorder?.stop()
    }

}
