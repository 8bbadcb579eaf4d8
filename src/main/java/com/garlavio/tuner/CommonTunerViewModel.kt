/*
 * Owns the native pitch tracker handle and the shared audio recorder. startDetection releases any
 * earlier tracker, creates a new one, and sets thresholds by tuneMode. It then starts a recording
 * loop on Dispatchers.Default whose frames go to PitchFrameProcessor. stopDetection stops the
 * recorder and frees the tracker. The callbacks read tuneMode, selectedString and autoCheck on
 * each frame.
 */
package com.garlavio.tuner

import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.me.tuner.JNIPitchTrack
import app.tuner.AudioRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommonTunerViewModel: PagingViewModel() {
    /**
     * 0 means no native tracker is held. startDetection and stopDetection release a non-zero
     * handle before replacing or clearing it.
     */
    internal var pitchTrackHandle: Long = 0L
    internal val centsCalculator = AudioRecorder(48000, 2, false)
    var tuneMode = 1
    var selectedString = -1
    var autoCheck = true
    private var recording: Job? = null

    fun startDetection(centsResult: (stringIndex: Int, cents: Int) -> Unit) {
        if (pitchTrackHandle != 0L) {
            centsCalculator.stopRecording()
            JNIPitchTrack.ptRelease(pitchTrackHandle)
        }

        // 48000 matches the recorder's rate, and 2048 is the frame length that PitchFrameProcessor
        // passes to ptProcess.
        pitchTrackHandle = JNIPitchTrack.ptInit(48000, 2048)
        if (tuneMode == 1) {
            JNIPitchTrack.ptSetCentsThreshold(pitchTrackHandle, 10000)
            JNIPitchTrack.ptOpenCentsThresholdFlag(pitchTrackHandle, 1)
            JNIPitchTrack.ptSetAmpThreshold(pitchTrackHandle, 0.3)
        } else {
            JNIPitchTrack.ptOpenCentsThresholdFlag(pitchTrackHandle, 0)
        }

        val previous = recording
        recording = viewModelScope.launch(Dispatchers.Default) {
            // A stopped loop ends after its current read; the shared recorder is reused only then.
            previous?.join()
            centsCalculator.setListener(PitchFrameProcessor(this@CommonTunerViewModel, centsResult))
            centsCalculator.recordLoop()
        }
    }

    fun stopDetection() {
        if (pitchTrackHandle == 0L) return

        centsCalculator.stopRecording()
        JNIPitchTrack.ptRelease(pitchTrackHandle)
        pitchTrackHandle = 0L
    }
}
