/*
 * Receives recorder events and forwards them to the owning AudioRecordViewModel through postValue,
 * which may be called from any thread. When the channel state is 0, the recorder's file is
 * converted into the model's temp WAV on a background coroutine.
 */
package com.garlavio.recorder

import androidx.lifecycle.viewModelScope
import app.audio2.RecordListener
import app.audio2.WavConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class RecorderCallback(
    private val model: AudioRecordViewModel,
) : RecordListener {

    override fun onSamples(samples: ShortArray, count: Int, elapsedMs: Long) {
        // Reports the recorder's own elapsed time, or 0 when no recorder exists.
        model.duration.postValue(model.recorder?.getElapsedMs() ?: 0L)
    }

    override fun onLevel(rms: Float) {
        Logger.log("onRMS data:$rms")
        // Scales rms to the short range: for example, 0.5 times 32767 gives 16383 after
        // truncation.
        model.volumeList.add((rms * Short.MAX_VALUE).toInt())
        model.volumes.postValue(model.volumeList)
    }

    override fun onStop() {
        model.recordFilePath.postValue(model.tempFile.absolutePath)
    }

    override fun onChannels(state: Int) {
        Logger.log("onRecordState:$state")
        if (state == 0) {
            // Write the recorder's output into the temp WAV file
            model.viewModelScope.launch(Dispatchers.Default) {
                val file = model.recorder?.getFile()!!
                val copyResult = WavConverter.INSTANCE.convert(file, model.tempFile, 48000, 1, 16)
                // savedFilePath is updated only when the conversion reports success.
                if (copyResult) {
                    model.savedFilePath.postValue(model.tempFile.absolutePath)
                }
            }
        }
        // Every state is posted, including 0, without waiting for the conversion launched above.
        model.recordState.postValue(state)
    }

}
