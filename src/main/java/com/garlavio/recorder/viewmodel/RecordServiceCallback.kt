/*
 * Receives recording events from the service binder and passes them into AudioRecordViewModel's
 * LiveData. Every event is dropped unless this binder is still the ViewModel's service and is
 * owned by its config, so a listener left on an old binder cannot change the current state.
 */
package com.garlavio.recorder.viewmodel

import android.os.IBinder
import androidx.lifecycle.viewModelScope
import app.audio2.RecordListener
import com.garlavio.recorder.service.AudioRecordService.RecordBinder
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class RecordServiceCallback(
    private val viewModel: AudioRecordViewModel,
    private val binder: IBinder
) : RecordListener {
    /**
     * True while a level refresh is queued on the main handler.
     */
    private val updatePending = AtomicBoolean(false)

    override fun onSamples(data: ShortArray, count: Int, timestamp: Long) {
        if (viewModel.service !== binder || !viewModel.isServiceActive(binder as RecordBinder)) return
        // postValue lets samples arrive on any thread.
        viewModel.elapsedTime.postValue((binder as RecordBinder).elapsedTime)
        viewModel.audioData.postValue(Triple(data, count, timestamp))
    }

    override fun onLevel(level: Float) {
        if (viewModel.service !== binder || !viewModel.isServiceActive(binder as RecordBinder)) return
        // Only one level refresh is queued on the main thread at a time.
        if (!updatePending.compareAndSet(false, true)) return
        viewModel.mainHandler.post {
            // Cleared first, so a level that arrives while this runs can queue the next refresh.
            updatePending.set(false)
            // Checked again because release may have run between posting and running.
            if (viewModel.service !== binder || viewModel.listener !== this) return@post
            val recordBinder = binder as RecordBinder
            if (recordBinder.isRecording || recordBinder.isPaused) {
                viewModel.position.value = recordBinder.levels.toList()
            }
        }
    }

    override fun onStop() {}

    override fun onChannels(state: Int) {
        if (viewModel.service !== binder || !viewModel.isServiceActive(binder as RecordBinder)) return
        val outputPath = (binder as RecordBinder).outputPath
        // Applied on viewModelScope's main dispatcher; this ends the starting window that
        // startRecording opened.
        viewModel.viewModelScope.launch {
            if (viewModel.service !== binder) return@launch
            viewModel.starting = false
            viewModel.isRecording.value = false
            viewModel.elapsedTime.value = (binder as RecordBinder).elapsedTime
            viewModel.recordingState.value = state
        }
        viewModel.stateLabel.postValue(outputPath?:"")
        Logger.debug("Record state changed: $state")
    }
}
