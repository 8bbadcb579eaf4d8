/*
 * Chord engine that drives the shared native layer and tracks its lifecycle in the inherited state
 * field. createEngine2 must run first: it moves state from idle to created only when native
 * creation succeeds. start and stop then switch between created and running. Each transition
 * checks the current state and otherwise only logs it, so a repeated or out-of-order call changes
 * nothing.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import com.quarolio.nativelib.chord.IChordCallback;
import com.quarolio.nativelib.chord.IChordEngine;

/**
 * 音频引擎
 */
class ChordEngine extends NativeEngine implements IChordEngine {

    private final String logTag = "ChordEngine";

    public ChordEngine(Context context) {
        super(context);
    }

    private native boolean nativeSetChordCallback(IChordCallback listener);

    @Override
    public void createEngine2() {
        if (state == stateIdle) {
            // The creating state covers the native call. On failure the state falls back to idle,
            // so a later createEngine2 can try again.
            state = stateCreating;
            if (nativeCreateEngine()) {
                nativeSetupIO(1);
                // 2 is the same number as EngineType.CHORD.
                nativeSetupType(2);
                state = stateCreated;
            } else {
                state = stateIdle;
            }
        } else {
            Log.d(logTag, "createEngine() state=" + stateName(state));
        }
    }

    @Override
    public void destroyEngine2() {
        // Stopping first returns a running engine to created, so the native teardown below is not
        // skipped.
        stop();
        if (state == stateCreated) {
            // state returns to idle after native teardown.
            nativeDestroyEngine();
            state = stateIdle;
        } else {
            Log.d(logTag, "destroyEngine() state=" + stateName(state));
        }
    }

    @Override
    public void setChordCallback(IChordCallback listener) {
        // Forwarded whatever the state is, and the native call's boolean result is discarded.
        nativeSetChordCallback(listener);
    }

    @Override
    public boolean start() {
        boolean success = false;
        if (state == stateCreated) {
            // The starting state covers the native call; a failed start returns the engine to
            // created, so start can be called again.
            state = stateStarting;
            success = nativeStart();
            if (success) {
                state = stateRunning;
            } else {
                state = stateCreated;
            }
        } else {
            Log.d(logTag, "start() state=" + stateName(state));
        }
        return success;
    }

    @Override
    public void stop() {
        if (state == stateRunning) {
            state = stateStopping;
            nativeStop();
            state = stateCreated;
        } else {
            Log.d(logTag, "stop() state=" + stateName(state));
        }
    }

    @Override
    public boolean isRunning() {
        return state == stateRunning;
    }
}
