package app.audio2

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import app.tuner.PcmConverter
import audio.DeviceFilter
import com.garlavio.DonnerApplication
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * PCM audio recorder backed by [AudioRecord].
 *
 * Records directly to a PCM file in the app's external files directory.
 *
 * Supports optional USB input device selection (for recording from an external
 * audio interface).
 *
 * Lifecycle:
 * ```
 * STATE_IDLE → record() on worker thread → STATE_RECORDING
 * STATE_RECORDING → pause() → STATE_PAUSED
 * STATE_PAUSED → resume() → STATE_RECORDING
 * any state → stop() → STATE_IDLE
 * ```
 *
 * Reports levels, samples and state changes to a [RecordListener].
 */
class PcmRecorder(
    private val sampleRate: Int = 48000,
    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    private val fileName: String = "temp_preset.pcm",
    val useUsbInput:Boolean = false,
) {
    @Volatile
    private var state = STATE_IDLE
    @Volatile
    private var recordingThread: Thread? = null

    private lateinit var microphone: AudioRecord
    private var outputStream: FileOutputStream? = null
    private val outputFile: File by lazy {
        File(DonnerApplication.getInstance().getExternalFilesDir(null), fileName)
    }
    private var listener: RecordListener? = null
    private var samplesWritten = 0L
    /**
     * Starts at -1 so the first chunk counted brings it to 0.
     */
    private var chunkCount = -1L
    private var maxDurationMs = Int.MAX_VALUE
    /**
     * Uses the encoding constant itself as the byte multiplier, with no channel count in the
     * product.
     */
    private val bytesPerMillisecond = sampleRate * audioFormat / 1000

    /** Returns true if state is [STATE_RECORDING]. */
    fun isRecording(): Boolean = state == STATE_RECORDING
    /** Returns true if state is [STATE_PAUSED]. */
    fun isPaused(): Boolean = state == STATE_PAUSED
    /** Returns true if state is [STATE_IDLE]. */
    fun isIdle(): Boolean = state == STATE_IDLE

    fun isError(): Boolean = state == STATE_ERROR

    /**
     * Starts recording on the calling thread.
     *
     * Opens a USB input device if specified, reads PCM data into a buffer,
     * writes to the output file, and notifies the listener of levels/samples.
     */
    fun record() {
        // Only the first caller claims the recorder; a second record() while a thread is set
        // returns at once without touching state.
        synchronized(this) {
            if (recordingThread != null) return
            recordingThread = Thread.currentThread()
            state = STATE_RECORDING
        }

        // The byte count that drives levels, the duration limit and elapsed time starts over on
        // each run.
        samplesWritten = 0
        var success = true
        var maxReached = false
        var thrownException: Exception? = null
        var thrownError: Throwable? = null
        try {
            val usbDevice = if (useUsbInput) {
                findUsbInputDevice()
                    ?: throw IllegalStateException("USB input is unavailable")
            } else {
                null
            }
            openOutput()
            val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
            if (minBufferSize <= 0) throw IllegalStateException("Unsupported recording format")

            microphone = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                channelConfig, audioFormat, minBufferSize)
            check(microphone.state == AudioRecord.STATE_INITIALIZED)

            if (usbDevice != null && !microphone.setPreferredDevice(usbDevice)) {
                throw IllegalStateException("Cannot select USB input")
            }
            // stop() may have been called during setup; the loop below is then skipped as well
            if (state != STATE_IDLE) {
                microphone.startRecording()
                listener?.onChannels(state)
            }

            // Half of the minimum buffer size, since each 16-bit sample takes two bytes.
            val shortBuffer = ShortArray(minBufferSize / 2)

            while (state != STATE_IDLE) {
                // A USB run ends quietly, not as an error, once the device is unplugged or swapped
                // for another.
                if (usbDevice != null) {
                    val current = findUsbInputDevice()
                    if (current == null || current.id != usbDevice.id) {
                        break
                    }
                }
                if (state == STATE_PAUSED) {
                    Thread.sleep(50)
                    continue
                }
                val read = microphone.read(shortBuffer, 0, shortBuffer.size)
                // Data read after stop() is thrown away.
                if (state == STATE_IDLE) break
                if (read < 0) throw IllegalStateException("AudioRecord read failed: $read")
                if (read == 0) continue
                // The route is checked again after the read, so audio that fell back to another
                // input is not written.
                if (usbDevice != null) {
                    val current = findUsbInputDevice()
                    val routed = microphone.routedDevice
                    if (current == null || current.id != usbDevice.id || routed == null || routed.id != usbDevice.id) {
                        break
                    }
                }

                writeSamples(shortBuffer, read)
                samplesWritten += read
                chunkCount++

                if(samplesWritten * 2 % bytesPerMillisecond == 0L){
                    val level = computeRmsLevel(shortBuffer, read)
                    listener?.onLevel(level)
                }
                listener?.onSamples(shortBuffer, read, samplesWritten)

                // The chunk that crosses the limit is still written and reported before the loop
                // ends.
                if (isMaxReached()) {
                    maxReached = true
                    break
                }
            }
        } catch (error: Exception) {
            // A failure counts as an error only when stop() had not been asked for.
            success = state == STATE_IDLE
            thrownException = error
        } catch (error: Throwable) {
            // A non-Exception throwable still ends in IDLE and is rethrown after cleanup.
            success = true
            thrownError = error
        }
        when {
            thrownError != null -> {
                finish(if (success) STATE_IDLE else STATE_ERROR, false)
                throw thrownError
            }
            thrownException != null -> {
                // Cleanup runs even if logging throws; the logging error is then passed on.
                try {
                    Logger.error(thrownException, "Recording failed")
                } catch (logError: Throwable) {
                    finish(if (success) STATE_IDLE else STATE_ERROR, false)
                    throw logError
                }
                finish(if (success) STATE_IDLE else STATE_ERROR, false)
            }
            else -> finish(STATE_IDLE, maxReached)
        }
    }

    /**
     * Ends a recording run:
     * releases AudioRecord, closes the output stream, sets the final state,
     * and notifies the listener.
     */
    private fun finish(finalState: Int, notifyStop: Boolean) {
        stopAndRelease()
        closeStream()
        state = finalState
        // recordingThread is cleared only after cleanup, so a new record() cannot open the same
        // file while it is still being closed.
        recordingThread = null
        listener?.onChannels(state)
        // onStop fires only when the duration limit ended the run.
        if (notifyStop) listener?.onStop()
    }
    fun setListener(l: RecordListener) { listener = l }
    /** Returns true if the recorded data exceeds the maximum duration. */
    private fun isMaxReached(): Boolean = samplesWritten * 2 > maxDurationMs.toLong() * bytesPerMillisecond
    /**
     * Pauses recording. The [record] thread will idle while [state] is [STATE_PAUSED].
     */
    fun pause() { if (state == STATE_RECORDING) { state = STATE_PAUSED; listener?.onChannels(state) } }
    /** Asks the [record] loop to end. */
    fun stop() { state = STATE_IDLE }
    /** Resumes recording from paused state. */
    fun resume() { if (state == STATE_PAUSED) { state = STATE_RECORDING; listener?.onChannels(state) } }
    /**
     * Stops [AudioRecord] and releases its native resources.
     * Safe to call even if already stopped.
     */
    private fun stopAndRelease() {
        // If record() failed before AudioRecord was built, there is nothing to release.
        if (!::microphone.isInitialized) return
        try {
            // stop() can throw if recording never started; that is logged and release still runs.
            microphone.stop()
        } catch (error: Exception) {
            Logger.warn(error)
        }
        microphone.release()
    }

    /** Converts a buffer of 16-bit PCM samples to bytes and writes to the output file. */
    private fun writeSamples(shortBuffer: ShortArray, count: Int) {
        try {
            // Converts the whole buffer, but only the first count samples (count * 2 bytes) are
            // written.
            val byteBuffer = PcmConverter.shortsToBytes(shortBuffer)
            outputStream!!.write(byteBuffer, 0, count * 2)
        } catch (e: Throwable) {
            // A write error is printed and passed on, which ends the run.
            e.printStackTrace()
            throw e
        }
    }

    private fun computeRmsLevel(samples: ShortArray, count: Int): Float {
        var sum = 0.0
        for (i in 0 until count) {
            val normalized = samples[i] / 32768f
            sum += normalized.pow(2)
        }
        // Scaled by 32768 so full scale is about 1.0; a count of 0 would give NaN, but the loop
        // never passes 0.
        return sqrt(sum / count).toFloat()
    }

    /** Opens (or recreates) the output file for recording. */
    private fun openOutput() {
        // Each run overwrites the same file, so an earlier take under this name is lost.
        if (outputFile.exists()) outputFile.delete()
        outputStream = FileOutputStream(outputFile)
    }

    /** Flushes and closes the output stream. */
    private fun closeStream() {
        kotlin.runCatching {
            outputStream?.flush()
            outputStream?.close()
            outputStream = null
        }.onFailure { it.printStackTrace() }
    }

    /** Returns the file the PCM data is written to. */
    fun getFile() = outputFile
    /** Returns elapsed recording time in milliseconds. */
    fun getElapsedMs(): Long {
        return (samplesWritten * 2) / bytesPerMillisecond
    }

    fun setMaxDuration(millis:Int){
        maxDurationMs = millis
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
        private const val STATE_ERROR = -1

        /** Searches for a connected USB input device recognized by [DeviceFilter]. */
        fun findUsbInputDevice(): AudioDeviceInfo? {
            val manager = DonnerApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return manager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                .firstOrNull { it.isSource && DeviceFilter.instance.isUsbAudioDevice(it) }
        }

        /**
         * A recorder on the connected USB input, or null while no USB input is connected (the
         * recording page then asks for one).
         */
        fun getInstance(): PcmRecorder? =
            if (findUsbInputDevice() != null) PcmRecorder(useUsbInput = true) else null
    }

}
