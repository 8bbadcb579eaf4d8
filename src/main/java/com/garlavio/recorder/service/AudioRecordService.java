package com.garlavio.recorder.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.audio2.AudioRepository;
import app.audio2.PcmRecorder;
import app.audio2.RecordListener;
import app.audio2.WavConverter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import logging.Logger;
import recording.RecordingSessionConfig;

/**
 * Records from the USB audio input in the background. A client binds to get a RecordBinder, takes
 * the session with acquireSession, then starts, pauses, resumes and stops it; the action
 * SAVE_RECORDING (extras owner, name, dir) writes the take as a WAV file into Music/dir.
 */
public class AudioRecordService extends Hilt_AudioRecordService {
    public static final String ACTION_SAVE_RECORDING = "SAVE_RECORDING";
    public static final Companion Companion = new Companion();

    public final RecordBinder binder = new RecordBinder();
    public String directory = "";

    public static final class Companion {
        public Starter with(Context context) {
            return new Starter(context);
        }
    }

    /** Starts the service; a null action is a plain start. */
    public static final class Starter {
        private final Context context;
        private String directory = "";

        Starter(Context context) {
            this.context = context;
        }

        public Starter withDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public void start(String action) {
            Intent intent = new Intent(context, AudioRecordService.class).putExtra("dir", directory);
            if (action != null) {
                intent.setAction(action);
            }
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            String dir = intent.getStringExtra("dir");
            if (dir != null) {
                directory = dir;
            }
            if (ACTION_SAVE_RECORDING.equals(intent.getAction())) {
                binder.save(intent.getStringExtra("owner"), intent.getStringExtra("name"), directory);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        binder.stop();
        super.onDestroy();
    }

    public final class RecordBinder extends Binder implements RecordListener {
        private final List<RecordListener> listeners = new CopyOnWriteArrayList<>();
        private final List<Float> levels = new ArrayList<>();
        private RecordingSessionConfig config;
        private PcmRecorder recorder;
        private volatile boolean starting;
        private volatile boolean stopped;
        private volatile Uri savedUri;
        private volatile boolean savePending;
        private String saveName;
        private String saveDir;

        public String getOwnerId() {
            RecordingSessionConfig c = config;
            return c != null ? c.getOwnerId() : null;
        }

        /** False while another owner's take is still unsaved. */
        public synchronized boolean acquireSession(RecordingSessionConfig sessionConfig) {
            if (config != null && stopped && !Objects.equals(config.getOwnerId(), sessionConfig.getOwnerId())) {
                return false;
            }
            config = sessionConfig;
            stopped = false;
            savedUri = null;
            synchronized (levels) {
                levels.clear();
            }
            return true;
        }

        /** Starts the take on a worker thread; the first state report ends the starting phase. */
        public synchronized void start() {
            RecordingSessionConfig c = config;
            if (c == null || isRecording() || isPaused()) {
                return;
            }
            PcmRecorder r = new PcmRecorder(c.getSampleRate(), c.getChannelMask(), c.getEncoding(), c.getOwnerId() + ".pcm", c.isUsbOnly());
            r.setMaxDuration(c.getMaxDurationMs());
            r.setListener(this);
            recorder = r;
            starting = true;
            new Thread(r::record, "AudioRecordService").start();
        }

        public boolean isStarting() {
            return starting;
        }

        public boolean isRecording() {
            PcmRecorder r = recorder;
            return r != null && r.isRecording();
        }

        public boolean isPaused() {
            PcmRecorder r = recorder;
            return r != null && r.isPaused();
        }

        /** The take ended because the recorder failed. */
        public boolean isRecordingError() {
            PcmRecorder r = recorder;
            return r != null && r.isError();
        }

        /** Where the take is being recorded, or null without one. */
        public String getOutputPath() {
            PcmRecorder r = recorder;
            return r != null && r.getFile() != null ? r.getFile().getAbsolutePath() : null;
        }

        public boolean isIdle() {
            PcmRecorder r = recorder;
            return r == null || r.isIdle();
        }

        /** A take was recorded and ended, and is not saved yet. */
        public boolean isStopped() {
            return stopped;
        }

        public void pause() {
            PcmRecorder r = recorder;
            if (r != null) r.pause();
        }

        public void resume() {
            PcmRecorder r = recorder;
            if (r != null) r.resume();
        }

        public void stop() {
            PcmRecorder r = recorder;
            if (r != null) r.stop();
        }

        public long getElapsedTime() {
            PcmRecorder r = recorder;
            return r != null ? r.getElapsedMs() : 0L;
        }

        public float[] getLevels() {
            synchronized (levels) {
                float[] out = new float[levels.size()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = levels.get(i);
                }
                return out;
            }
        }

        public Uri getSavedUri() {
            return savedUri;
        }

        public void addListener(RecordListener listener) {
            listeners.add(listener);
        }

        public void removeListener(RecordListener listener) {
            listeners.remove(listener);
        }

        /**
         * Stops the owner's take and writes it as name (the file name, .wav on it) into Music/dir; the session is then
         * free. A take still running is written once its recorder reports it has stopped.
         */
        void save(String owner, String name, String dir) {
            RecordingSessionConfig c = config;
            PcmRecorder r = recorder;
            if (c == null || r == null || !Objects.equals(c.getOwnerId(), owner)) {
                return;
            }
            saveName = name;
            saveDir = dir;
            savePending = true;
            if (stopped) {
                writeTake();
            } else {
                r.stop();
            }
        }

        private synchronized void writeTake() {
            RecordingSessionConfig c = config;
            PcmRecorder r = recorder;
            String name = saveName;
            String dir = saveDir;
            savePending = false;
            recorder = null;
            stopped = false;
            if (c == null || r == null) {
                return;
            }
            new Thread(() -> {
                File pcm = r.getFile();
                File wav = new File(pcm.getParentFile(), name == null || name.isEmpty() ? c.getOwnerId() + ".wav" : name);
                int channels = c.getChannelMask() == 12 ? 2 : 1;
                Uri uri = null;
                if (WavConverter.INSTANCE.convert(pcm, wav, c.getSampleRate(), channels, 16)) {
                    uri = AudioRepository.INSTANCE.exportFile(AudioRecordService.this, wav, dir, wav.getName());
                } else {
                    Logger.INSTANCE.log("AudioRecordService: could not convert " + pcm);
                }
                savedUri = uri;
                // The recording page waits for this event; a null uri means the save failed.
                LiveEventBus.get("record_saved").post(uri);
            }, "AudioRecordService-save").start();
        }

        @Override
        public void onLevel(float level) {
            synchronized (levels) {
                levels.add(level);
            }
            for (RecordListener l : listeners) l.onLevel(level);
        }

        @Override
        public void onSamples(short[] data, int length, long timeBase) {
            for (RecordListener l : listeners) l.onSamples(data, length, timeBase);
        }

        @Override
        public void onChannels(int state) {
            starting = false;
            if (state == PcmRecorder.STATE_IDLE && recorder != null) {
                stopped = true;
                if (savePending) {
                    writeTake();
                }
            }
            for (RecordListener l : listeners) l.onChannels(state);
        }

        @Override
        public void onStop() {
            for (RecordListener l : listeners) l.onStop();
        }
    }
}
