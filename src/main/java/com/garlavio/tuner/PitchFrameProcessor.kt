/*
 * Recorder listener that feeds each audio frame to the native tracker and reads back frequency and
 * amplitude. A frame with no detected frequency stops there. In tuneMode 1 the tracker's own cents
 * and note index go to SelectedStringCallback. In other modes the frequency goes to
 * AutoDetectCallback. Both callbacks are posted with model.runOnUiThread.
 */
package com.garlavio.tuner

import com.garlavio.me.tuner.JNIPitchTrack
import logging.Logger

class PitchFrameProcessor(
    private val model: CommonTunerViewModel,
    private val centsResult: (stringIndex: Int, cents: Int) -> Unit
) : (ShortArray, Int) -> Unit {

    override fun invoke(audioData: ShortArray, readCount: Int) {
        onAudioFrame(audioData, readCount)
    }

    private fun onAudioFrame(audioData: ShortArray, readCount: Int) {
        // Always passes 2048 samples, the frame length the tracker was created with in
        // startDetection.
        JNIPitchTrack.ptProcess(model.pitchTrackHandle, audioData, 2048)
        val frequency = JNIPitchTrack.ptGetFreq(model.pitchTrackHandle)
        val amplitude = JNIPitchTrack.ptGetAmp(model.pitchTrackHandle)
        Logger.d("TunerViewModel888 frequency $frequency, cents ${JNIPitchTrack.ptGetCents(model.pitchTrackHandle)}, amp $amplitude")
        if (frequency == 0.0) return

        if (model.tuneMode == 1) {
            val averageCents = JNIPitchTrack.ptGetCents(model.pitchTrackHandle)
            val stringFromSdk = JNIPitchTrack.ptGetNoteIndex(model.pitchTrackHandle)
            if (averageCents != 0) {
                Logger.d("TunerViewModel23 cents $averageCents, stringFromSdk $stringFromSdk, autoCheck ${model.autoCheck}, selectedString ${model.selectedString}")
            }
            // Note indexes are 1-based here. Zero or less is skipped, and SelectedStringCallback
            // converts the rest to a 0-based string index.
            if (stringFromSdk > 0) {
                model.runOnUiThread(SelectedStringCallback(model, centsResult, stringFromSdk, averageCents))
            }
        } else {
            Logger.d("TunerViewModel23 autoCheck ${model.autoCheck}, selectedString ${model.selectedString}")
            model.runOnUiThread(AutoDetectCallback(model, frequency, amplitude, centsResult))
        }
    }
}
