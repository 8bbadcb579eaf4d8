/*
 * Drives a recording service from UI state. It binds to AudioRecordService, keeps the RecordBinder
 * and copies the binder's level history, elapsed time and state into LiveData. When no binder is
 * held yet, startRecording binds first and sets pendingStart, so the connection callback calls it
 * again once connected. Each ServiceConnection is compared by identity with the current connection
 * field, so callbacks from a connection that release dropped or a later bind replaced are ignored.
 * Binder state is shown only when the binder's ownerId matches this config's owner.
 * RecordServiceCallback, registered on connect, feeds later updates and clears starting once the
 * service reports a state.
 */
package com.garlavio.recorder.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.audio2.RecordListener
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.recorder.service.AudioRecordService
import com.garlavio.recorder.service.AudioRecordService.RecordBinder
import logging.Logger
import recording.RecordingSessionConfig
import app.config.FileUtils2
import java.io.File

class AudioRecordViewModel : PagingViewModel() {
    private val application = DonnerApplication.getInstance()

    val errorMessage = MutableLiveData<String>()
    val audioData = MutableLiveData<Triple<ShortArray, Int, Long>>()
    val stateLabel = MutableLiveData("")

    private val tempFile = File(FileUtils2.getCacheDirectory(DonnerApplication.getInstance()), "temp_record.wav")
    private var saveDirectory = "GarlaVio"
    private var config = RecordingSessionConfig()

    val isRecording = MutableLiveData(false)

    val recordingState = MutableLiveData<Int>()
    /**
     * Set by the connection callback and read by RecordServiceCallback, which may run off the main
     * thread; it is null whenever no connection is live.
     */
    @Volatile internal var service: RecordBinder?=null
    val elapsedTime = MutableLiveData(0L)
    val position = MutableLiveData<List<Float>>()
    internal val mainHandler = Handler(Looper.getMainLooper())

    private var isConnected = false
    private var isBound = false
    /**
     * Set when startRecording had to bind first; onServiceConnected clears it and calls
     * startRecording again.
     */
    private var pendingStart = false
    /**
     * True from a start request until RecordServiceCallback.onChannels reports a state, so
     * repeated startRecording calls in that window do nothing.
     */
    internal var starting = false
    private var connection: ServiceConnection? = null
    internal var listener: RecordListener? = null

    /**
     * A binder counts as this ViewModel's only when its session owner equals this config's owner;
     * other sessions are neither shown nor controlled.
     */
    internal fun isServiceActive(binder: RecordBinder): Boolean = binder.ownerId == config.owner

    fun release() {
        // Captured before the field is cleared, so the old connection can still be unbound below.
        val currentConnection = connection
        // Runs before service is nulled, because removing the listener needs the binder.
        listener?.let { service?.removeListener(it) }
        listener = null
        // Drops any level refresh that RecordServiceCallback queued but that has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        position.value = emptyList()
        service = null
        isConnected = false
        connection = null
        pendingStart = false
        starting = false
        recordingState.value = 0
        elapsedTime.value = 0
        isRecording.value = false
        // unbindService throws IllegalArgumentException for a connection the system does not hold;
        // the error is only logged and the reset state stays.
        if (isBound) {
            try {
                currentConnection?.let(application::unbindService)
            } catch (e: IllegalArgumentException) {
                Logger.warn(e, "Recording binding was not registered")
            }
        }
        isBound = false
    }

    fun startRecording() {
        if (starting || pendingStart) return
        val binder = service
        if (binder == null) {
            // A bound but not yet connected connection is dropped first; release clears
            // pendingStart, so it is set again afterwards.
            if (isBound) release()
            pendingStart = true
            bind(true)
            return
        }
        // When the binder refuses the session, the message is shown and nothing starts.
        if (!binder.acquireSession(config)) {
            errorMessage.value = "Save the previous recording before starting another session"
            return
        }
        // When the service is already recording or paused, no new start is made: an owned session
        // is only synced, and another owner's session gets the error.
        if (binder.isRecording || binder.isPaused) {
            if (!isServiceActive(binder)) errorMessage.value = "Another recording session is active"
            updateState(binder)
            return
        }
        try {
            starting = true
            isRecording.value = true
            elapsedTime.value = 0
            AudioRecordService.Companion().with(application).withDirectory(saveDirectory).start(null)
            binder.start()
            position.value = binder.levels.toList()
        } catch (e: Exception) {
            // Only local flags are reset on failure; the binder and the connection stay as they
            // were.
            starting = false
            isRecording.value = false
            errorMessage.value = "Failed to start recording: ${e.message}"
        }
    }

    fun pauseRecording() {
        try {
            // Acts only on a binder owned by this config, otherwise it does nothing; the debug
            // line is logged either way.
            service?.takeIf(::isServiceActive)?.pause()
            Logger.debug("Paused recording")
        } catch (e: Exception) {
            Logger.error(e,"Error pausing recording")
            errorMessage.postValue("Failed to pause recording: ${e.message}")
        }
    }

    fun resumeRecording() {
        try {
            service?.takeIf(::isServiceActive)?.resume()
            Logger.debug("Resumed recording")
        } catch (e: Exception) {
            Logger.error(e,"Error resuming recording")
            errorMessage.postValue("Failed to resume recording: ${e.message}")
        }
    }

    fun saveRecording(context: Context, privateFile: String, displayName: String) {
        try {
            // Saving goes to the service as a SAVE_RECORDING start command that carries owner,
            // name and directory, so it does not need the binder.
            context.startService(
                Intent(context, AudioRecordService::class.java)
                    .setAction("SAVE_RECORDING")
                    .putExtra("owner", config.owner)
                    .putExtra("name", displayName)
                    .putExtra("dir", saveDirectory)
            )
        } catch (e: Exception) {
            errorMessage.value = "Failed to save recording: ${e.message}"
        }
    }

    private fun updateState(binder: RecordBinder) {
        // A binder of another owner leaves all LiveData untouched.
        if (!isServiceActive(binder)) return
        position.value = binder.levels.toList()
        elapsedTime.value = binder.elapsedTime
        // Error wins over the other states: a binder that reports an error while recording maps to
        // -1; otherwise recording gives 1, paused 2 and anything else 0.
        recordingState.value = when {
            binder.isRecordingError -> -1
            binder.isRecording -> 1
            binder.isPaused -> 2
            else -> 0
        }
    }

    private fun newConnection() = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Ignores callbacks from a connection that is no longer current or that was already
            // released.
            if (connection !== this || !isBound) return
            if (binder !is RecordBinder) {
                release()
                return
            }
            service = binder
            isConnected = true
            val callback = RecordServiceCallback(this@AudioRecordViewModel,binder)
            listener = callback
            binder.addListener(callback)
            updateState(binder)
            // Reset after connecting; a pending start then sets it back to true through
            // startRecording.
            isRecording.value = false
            if (pendingStart) {
                pendingStart = false
                startRecording()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.debug("Audio record service disconnected")
            if (connection !== this) return
            release()
            recordingState.value = 0
        }

        override fun onBindingDied(name: ComponentName?) {
            if (connection === this) release()
        }

        override fun onNullBinding(name: ComponentName?) {
            if (connection === this) release()
        }
    }

    /**
     * With autoStart the service is started and bound with BIND_AUTO_CREATE; with false, flag 0
     * does not create the service, and the connection completes only once the service runs.
     */
    fun bind(autoStart: Boolean) {
        if (isBound) return
        val nextConnection = newConnection()
        connection = nextConnection
        isBound = true
        if (!autoStart) {
            recordingState.value = 0
            elapsedTime.value = 0
        }
        isRecording.value = autoStart
        try {
            if (autoStart) {
                AudioRecordService.Companion().with(application).withDirectory(saveDirectory).start(null)
            }
            val bound = application.bindService(Intent(application, AudioRecordService::class.java), nextConnection, if (autoStart) Context.BIND_AUTO_CREATE else 0)
            // A false result means no connection will arrive, so the connection is dropped at
            // once.
            if (!bound) {
                release()
                recordingState.value = 0
                elapsedTime.value = 0
            }
        } catch (e: Exception) {
            release()
            errorMessage.value = "Failed to bind recording service: ${e.message}"
        }
    }

    fun rebind() {
        bind(false)
    }

    fun isPaused(): Boolean = service?.takeIf(::isServiceActive)?.isPaused == true

    fun isRecordingActive(): Boolean = service?.takeIf(::isServiceActive)?.isRecording == true

    override fun onCleared() {
        super.onCleared()
        // Unbinds and removes the listener when the ViewModel is destroyed.
        release()
    }
}
