/*
 * Metronome engine that forwards settings to the native layer and guards them with the shared
 * state field. Settings, sounds and the beat listener reach native code only when state is not
 * idle; while idle, each setter logs a warning instead. So createEngine2 must succeed first. start
 * and stop switch between created and running, and restart calls stop then start. Three sound
 * samples go to slots 0 to 2, passed as byte arrays or read from app assets.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import util.AssetLoader;

import com.quarolio.nativelib.metronome.IMetronomeEngine;
import com.quarolio.nativelib.metronome.OnBeatListener;

import java.io.IOException;

/**
 * 节拍器引擎
 */
class MetronomeEngine extends NativeEngine implements IMetronomeEngine {

    private final String logTag = "MetronomeEngine";

    public MetronomeEngine(Context context) {
        super(context);
    }

    /**
     * soundIndex selects the sample slot; loadWavFromBytes fills slots 0, 1 and 2.
     */
    private native boolean doLoadWavAsset(byte[] bytes, int soundIndex);

    private native boolean doRegisterListener(OnBeatListener listener);

    private native boolean doSetBeatsPerMinute(int beatsPerMinute);

    private native boolean doSetBeatsPerBar(int beatsPerBar);

    private native boolean doMute(boolean mute);

    private native boolean doIsMute();

    private native boolean doSetNotePerBeat(boolean[] notePerBeat);

    private native boolean doSetVolume(float volume);

    private native float doGetVolume();

    @Override
    public void createEngine2() {
        // Called in any state other than idle, this does nothing and, unlike the other engines,
        // logs nothing.
        if (state == stateIdle) {
            state = stateCreating;
            // On native failure the state returns to idle, so a later createEngine2 can try again.
            if (!nativeCreateEngine()) {
                Log.w(logTag, "createEngine2() native engine creation failed");
                state = stateIdle;
                return;
            }
            // Type 0 is the same number as EngineType.METRONOME.
            nativeSetupIO(2);
            nativeSetupType(0);
            state = stateCreated;
        }
    }

    @Override
    public void destroyEngine2() {
        // Stopping first lets a running engine reach created, so the teardown runs.
        stop();
        if (state == stateCreated) {
            nativeDestroyEngine();
            state = stateIdle;
        }
    }

    @Override
    public void loadWavFromAsset(Context context, String asset1, String asset2, String asset3) {
        try {
            // All three assets are read before any sample is loaded. If one read throws, the
            // IOException is printed, the exception does not reach the caller, and no slot is
            // replaced.
            loadWavFromBytes(AssetLoader.readAsset(context, asset1), AssetLoader.readAsset(context, asset2), AssetLoader.readAsset(context, asset3));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadWavFromBytes(byte[] wav1, byte[] wav2, byte[] wav3) {
        // Every non-idle state allows loading, including running, so samples can be replaced while
        // beats play.
        if (state != stateIdle) {
            // Each native load's boolean result is discarded, so a failed slot is not reported to
            // the caller.
            doLoadWavAsset(wav1, 0);
            doLoadWavAsset(wav2, 1);
            doLoadWavAsset(wav3, 2);
        } else {
            Log.w(logTag, "loadWavFromBytes() current state is IDLE");
        }
    }

    @Override
    public void setOnBeatListener(OnBeatListener onBeatListener) {
        if (state != stateIdle) {
            doRegisterListener(onBeatListener);
        } else {
            Log.w(logTag, "setOnBeatListener() current state is IDLE");
        }
    }

    @Override
    public void setBeatsPerMinute(int bpm) {
        // Zero and negative values are rejected before the state check. For example,
        // setBeatsPerMinute(0) logs a warning and leaves the native tempo unchanged.
        if (bpm <= 0) {
            Log.w(logTag, "bpm must be > 0");
            return;
        }
        if (state != stateIdle) {
            doSetBeatsPerMinute(bpm);
        } else {
            Log.w(logTag, "setBeatsPerMinute() current state is IDLE");
        }
    }

    @Override
    public void setBeatsPerBar(int bpb) {
        // Same rule as the tempo: a bpb of 0 or less only logs.
        if (bpb <= 0) {
            Log.w(logTag, "bpb must be > 0");
            return;
        }
        if (state != stateIdle) {
            doSetBeatsPerBar(bpb);
        } else {
            Log.w(logTag, "setBeatsPerBar() current state is IDLE");
        }
    }

    @Override
    public boolean start() {
        if (state == stateCreated) {
            state = stateStarting;
            // nativeStart's result selects running or created in one step.
            state = nativeStart() ? stateRunning : stateCreated;
        }
        // Also returns true when the engine was already running: a second start() skips the native
        // call and still reports true.
        return state == stateRunning;
    }

    @Override
    public void stop() {
        if (state == stateRunning) {
            state = stateStopping;
            nativeStop();
            state = stateCreated;
        }
    }

    @Override
    public void restart() {
        // From created, stop does nothing and start runs the engine; from idle, both calls do
        // nothing.
        stop();
        start();
    }

    @Override
    public void mute(boolean mute) {
        if (state != stateIdle) {
            doMute(mute);
        } else {
            Log.w(logTag, "mute() current state is IDLE");
        }
    }

    @Override
    public boolean isMute() {
        // The check short-circuits, so the native query runs only when state is not idle. An idle
        // engine reports unmuted.
        return state != stateIdle && doIsMute();
    }

    @Override
    public void setNotePerBeat(boolean[] notePerBeat) {
        if (state != stateIdle) {
            doSetNotePerBeat(notePerBeat);
        } else {
            Log.w(logTag, "setNotePerBeat() current state is IDLE");
        }
    }

    @Override
    public void setVolume(float volume) {
        // The range is 0.0 to 1.0 inclusive. Unlike the tempo setters, which only log, this
        // throws, even while idle; for example, 1.5 throws.
        if (volume > 1f || volume < 0f) {
            throw new RuntimeException("volume MUST BE 0.0 ~ 1.0");
        }
        if (state != stateIdle) {
            doSetVolume(volume);
        } else {
            Log.w(logTag, "setVolume() current state is IDLE");
        }
    }

    @Override
    public float getVolume() {
        if (state != stateIdle) {
            return doGetVolume();
        }
        // An idle engine reports full volume 1.0 without asking native code.
        return 1f;
    }

    @Override
    public boolean isRunning() {
        return state == stateRunning;
    }
}
