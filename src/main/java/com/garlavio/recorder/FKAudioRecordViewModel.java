/*
 * Drives a USB recording session through a bound AudioRecordService and publishes its progress as
 * LiveData for the recording page. Both connectService and startRecording go through
 * bindToRecordingService. When the binder arrives, a SessionCallback is registered, state is
 * refreshed, and any start that was waiting for the binding is retried. The connection, binder and
 * listener fields are shared state that disconnectService clears together, and callbacks check
 * that they are still current before acting. A service session counts as this model's only while
 * its owner id equals usbConfig's, and USB mode must be switched on before binding or starting.
 */
package com.garlavio.recorder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlavio.DonnerApplication;
import com.garlavio.recorder.service.AudioRecordService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.audio2.RecordListener;
import app.audio2.PcmRecorder;

import recording.RecordingSessionConfig;

import app.config.SmartDeviceState;

import logging.Logger;

import kotlin.collections.ArraysKt;

import rx.PhoneSession;

public final class FKAudioRecordViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Its owner id is compared with the binder's owner id to decide whether the service's current
     * session belongs to this model.
     */
    public final RecordingSessionConfig usbConfig = new RecordingSessionConfig(
            "fk_usb", true, 1200000);
    /**
     * Level and channel callbacks post onto this main-thread handler because setValue must run
     * there; disconnectService removes every pending post.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<Boolean> bindingState = new MutableLiveData<>(false);
    public final MutableLiveData recordings = new MutableLiveData<>();
    public final MutableLiveData recordingResult = new MutableLiveData<>();
    public final MutableLiveData<Long> elapsedTime = new MutableLiveData<>();
    /**
     * Codes written by refreshState: 1 recording, 2 paused, -1 stopped, 0 otherwise;
     * connectService resets it to 0.
     */
    public final MutableLiveData<Integer> state = new MutableLiveData<>();
    public PcmRecorder phoneRecorder;
    public PhoneSession phoneSession;
    public String saveDirectory = "";
    /**
     * Volatile because live() reads it from service callbacks, and onSamples publishes with
     * postValue, which points to a background thread.
     */
    public volatile AudioRecordService.RecordBinder recordService;
    public ServiceConnection serviceConnection;
    public RecordListener recordListener;
    public boolean usbMode;
    /**
     * Set when startRecording had to bind first; onServiceConnected clears it and calls
     * startRecording again.
     */
    public boolean bindRequested;
    /**
     * True from a start attempt until onChannels reports in or the start fails; it blocks repeated
     * starts in the meantime.
     */
    public boolean recordingActive;

    public FKAudioRecordViewModel() {
        // The comparison result is not used.
        Objects.equals(SmartDeviceState.deviceType, "LOOPER");
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    // ---- names the recording page uses --------------------------------------------------------

    public MutableLiveData<String> getMessage() {
        return errorMessage;
    }

    public MutableLiveData getWaveData() {
        return recordings;
    }

    public MutableLiveData<Long> getRecordedTime() {
        return elapsedTime;
    }

    /** Busy while a start or bind is under way; the page ignores taps then. */
    public boolean isSaving() {
        return isBusy();
    }

    public void switchToUsb() {
        switchToUsbMode();
    }

    public void setFolderName(String folderName) {
        setSaveDirectory(folderName);
    }

    public void initialize() {
        connectService();
    }

    public void release() {
        disconnectService();
    }

    public MutableLiveData<Integer> getStatus() {
        return state;
    }

    public MutableLiveData<Integer> getState() {
        return state;
    }

    public MutableLiveData getRecordings() {
        return recordings;
    }

    public MutableLiveData<Long> getDuration() {
        return elapsedTime;
    }

    public MutableLiveData<Long> getElapsedTime() {
        return elapsedTime;
    }

    public boolean isBusy() {
        return recordingActive || bindRequested
                || (recordService != null && recordService.isStarting());
    }

    public MutableLiveData<Boolean> getBindingState() {
        return bindingState;
    }

    /**
     * In USB mode only a session owned by usbConfig counts; otherwise the phone recorder is asked.
     * A missing service or recorder reads as not paused.
     */
    public boolean isPaused() {
        if (usbMode) {
            AudioRecordService.RecordBinder service = getActiveService();
            return service != null && service.isPaused();
        }
        PcmRecorder recorder = phoneRecorder;
        return recorder != null && recorder.isPaused();
    }

    public boolean isRecordingPaused() {
        return isPaused();
    }

    public boolean isRecording() {
        if (usbMode) {
            AudioRecordService.RecordBinder service = getActiveService();
            return service != null && service.isRecording();
        }
        PcmRecorder recorder = phoneRecorder;
        return recorder != null && recorder.isRecording();
    }

    /**
     * Unlike isPaused and isRecording, a missing service or recorder counts as idle here.
     */
    public boolean isIdle() {
        if (usbMode) {
            AudioRecordService.RecordBinder service = getActiveService();
            return service == null || service.isIdle();
        }
        PcmRecorder recorder = phoneRecorder;
        return recorder == null || recorder.isIdle();
    }

    public boolean isRecorderIdle() {
        return isIdle();
    }

    public AudioRecordService.RecordBinder getActiveService() {
        AudioRecordService.RecordBinder service = recordService;
        // For example, if another owner holds the service, this returns null, so pause, resume,
        // stop and refreshState do nothing.
        return service != null && Objects.equals(service.getOwnerId(), usbConfig.getOwnerId()) ? service : null;
    }

    public void pauseRecording() {
        AudioRecordService.RecordBinder service = getActiveService();
        if (service != null) service.pause();
    }

    public void resumeRecording() {
        AudioRecordService.RecordBinder service = getActiveService();
        if (service != null) service.resume();
    }

    /**
     * Only USB mode sends anything. The SAVE_RECORDING intent carries the owner id, display name
     * and directory, and a failure to start the service becomes an error message.
     */
    public void saveRecording(Context context, String displayName) {
        if (usbMode) {
            try {
                context.startService(new Intent(context, AudioRecordService.class)
                        .setAction("SAVE_RECORDING")
                        .putExtra("owner", usbConfig.getOwnerId())
                        .putExtra("name", displayName)
                        .putExtra("dir", saveDirectory));
            } catch (Exception e) {
                errorMessage.setValue("Failed to save recording: " + e.getMessage());
            }
        }
    }

    public void setSaveDirectory(String saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public void startRecording() {
        if (!usbMode) {
            throw new IllegalStateException("Configure USB mode before starting");
        }
        // A start or bind is already pending, so a second tap is ignored.
        if (recordingActive || bindRequested) return;
        AudioRecordService.RecordBinder service = recordService;
        if (service == null) {
            // Any half-made connection is dropped first. That call also clears bindRequested,
            // which is why the flag is set only afterwards.
            disconnectService();
            bindRequested = true;
            bindToRecordingService(true);
            return;
        }
        // The service is already busy. A foreign owner gets an error, and refreshState then does
        // nothing because getActiveService returns null for it.
        if (service.isStarting() || service.isRecording() || service.isPaused()) {
            if (!Objects.equals(service.getOwnerId(), usbConfig.getOwnerId())) {
                errorMessage.setValue("Another recording session is active");
            }
            refreshState();
            return;
        }
        // A refused session means an earlier recording still has to be saved.
        if (!service.acquireSession(usbConfig)) {
            errorMessage.setValue("Save the previous recording before starting another session");
            return;
        }
        try {
            // Flags are raised before the start calls so the catch block can roll them back if
            // either call throws.
            recordingActive = true;
            bindingState.setValue(true);
            errorMessage.setValue(null);
            elapsedTime.setValue(0L);
            AudioRecordService.Companion.with(getApp()).withDirectory(saveDirectory).start(null);
            service.start();
            // Seeds the waveform with the levels the service holds right after starting.
            recordings.setValue(ArraysKt.toMutableList(service.getLevels()));
        } catch (Exception e) {
            recordingActive = false;
            bindingState.setValue(false);
            errorMessage.setValue("Failed to start recording: " + e.getMessage());
        }
    }

    public void stopRecording() {
        AudioRecordService.RecordBinder service = getActiveService();
        if (service != null) service.stop();
    }

    public void refreshState() {
        AudioRecordService.RecordBinder service = getActiveService();
        if (service == null) return;
        elapsedTime.setValue(service.getElapsedTime());
        recordings.setValue(ArraysKt.toMutableList(service.getLevels()));
        // For example, a paused session that is not recording yields 2; one that is neither
        // recording, paused nor stopped yields 0.
        state.setValue(service.isRecording() ? 1
                : service.isPaused() ? 2
                : service.isStopped() ? -1 : 0);
    }

    public void disconnectService() {
        // The field is cleared before unbinding so any late callback from the old connection fails
        // its serviceConnection == this check and is ignored.
        ServiceConnection old = serviceConnection;
        serviceConnection = null;
        // The listener is removed while recordService is still set, since the binder is needed to
        // unregister it.
        if (recordListener != null && recordService != null) {
            recordService.removeListener(recordListener);
        }
        recordListener = null;
        recordService = null;
        mainHandler.removeCallbacksAndMessages(null);
        bindRequested = false; recordingActive = false; bindingState.setValue(false);
        if (old != null) {
            // unbindService throws IllegalArgumentException for a connection that is not bound; it
            // is logged instead of propagated.
            try { getApp().unbindService(old); } catch (IllegalArgumentException e) { Logger.INSTANCE.error(e); }
        }
    }

    public void connectService() {
        if (!usbMode) throw new IllegalStateException("Configure USB mode before binding");
        // Displayed values are reset before binding. Flags 0 mean this binding never creates the
        // service itself.
        state.setValue(0); elapsedTime.setValue(0L); recordings.setValue(new ArrayList<>());
        bindToRecordingService(false);
    }

    public void switchToUsbMode() {
        if (phoneSession != null && phoneSession.isActive()) throw new IllegalStateException("Cannot switch an active phone recording to USB");
        // This overwrites the save directory, so setFolderName must come after switchToUsb to take
        // effect.
        usbMode = true; saveDirectory = "STARFOLD_Recording";
    }

    @Override public void onCleared() {
        super.onCleared();
        PcmRecorder recorder = phoneRecorder;
        // The phone recorder is stopped and the service binding dropped when the ViewModel is
        // discarded.
        if (recorder != null) recorder.stop();
        disconnectService();
    }

    public DonnerApplication getApp() { return DonnerApplication.Companion.getInstance(); }

    private void bindToRecordingService(boolean autoCreate) {
        // Only one connection exists at a time; a second request while one is pending does
        // nothing.
        if (serviceConnection != null) return;
        serviceConnection = new ServiceConnection() {
            public @Override void onServiceConnected(ComponentName name, IBinder service) {
                // Ignores callbacks from a connection that disconnectService has already replaced
                // or cleared.
                if (serviceConnection != this) return;
                AudioRecordService.RecordBinder binder = service instanceof AudioRecordService.RecordBinder
                        ? (AudioRecordService.RecordBinder)service : null;
                if (binder == null) { disconnectService(); return; }
                recordService = binder;
                SessionCallback callback = new SessionCallback(binder);
                // The listener is attached before refreshState so no update falls between the
                // snapshot and live events.
                recordListener = callback; binder.addListener(callback); refreshState(); bindingState.setValue(false);
                // Resumes the start that triggered this binding from startRecording.
                if (bindRequested) { bindRequested = false; startRecording(); }
            }
            public @Override void onServiceDisconnected(ComponentName name) { if (serviceConnection == this) disconnectService(); }
            public @Override void onBindingDied(ComponentName name) { if (serviceConnection == this) disconnectService(); }
            public @Override void onNullBinding(ComponentName name) { if (serviceConnection == this) disconnectService(); }
        };
        // The busy indicator shows only for the auto-create path, which startRecording uses.
        bindingState.setValue(autoCreate);
        try {
            if (autoCreate) AudioRecordService.Companion.with(getApp()).withDirectory(saveDirectory).start(null);
            // A false result means no binding will arrive, so the fields are cleared at once.
            if (!getApp().bindService(new Intent(getApp(), AudioRecordService.class), serviceConnection,
                    autoCreate ? Context.BIND_AUTO_CREATE : 0)) disconnectService();
        } catch (Exception e) {
            disconnectService(); errorMessage.setValue("Failed to bind recording service: " + e.getMessage());
        }
    }

    /**
     * Forwards service events into the LiveData, ignoring them once this callback is no longer the
     * registered one or the session has another owner.
     */
    private final class SessionCallback implements RecordListener {
        private final AudioRecordService.RecordBinder binder;
        /**
         * Coalesces level updates so that at most one main-thread post is queued; onLevel calls
         * while one is queued are dropped, and the queued post reads the latest levels.
         */
        private final AtomicBoolean posted = new AtomicBoolean(false);

        SessionCallback(AudioRecordService.RecordBinder binder) { this.binder = binder; }

        /**
         * Uses postValue because this callback runs off the main thread.
         */
        public @Override void onSamples(short[] data,int ch,long i){ if(live()) elapsedTime.postValue(binder.getElapsedTime()); }
        public @Override void onStop() {}
        public @Override void onLevel(float v){ if(live() && posted.compareAndSet(false,true)) mainHandler.post(() -> {
            // The flag is reset before the levels are read, so a level arriving during the read
            // schedules a fresh post.
            posted.set(false); if(live()) recordings.setValue(ArraysKt.toMutableList(binder.getLevels())); }); }
        /**
         * A channel report marks the start as complete: it clears the pending flags and then
         * publishes a state snapshot.
         */
        public @Override void onChannels(int channels){ mainHandler.post(() -> { if(!live()) return;
            recordingActive=false; bindingState.setValue(false); refreshState(); }); }
        // True only while this callback belongs to the bound service and the USB session owns it.
        private boolean live(){ return recordService==binder && recordListener==this && Objects.equals(binder.getOwnerId(), usbConfig.getOwnerId()); }
    }
}
