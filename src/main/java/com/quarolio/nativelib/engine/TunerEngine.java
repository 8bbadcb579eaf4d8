/*
 * Tuner engine that drives the shared native layer and records the selected instrument and string
 * index in Java fields. createEngine2 creates the native engine and selects instrument 1 with
 * string index -1 before marking it created; start and stop then switch between created and
 * running. setInstrument checks each instrument and string pair against a per-instrument limit
 * before storing and forwarding it. The IPitchCallback given to setPitchCallback is passed on to
 * native code.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import com.quarolio.nativelib.tuner.IPitchCallback;
import com.quarolio.nativelib.tuner.ITunerEngine;

/**
 * 音频引擎
 */
class TunerEngine extends NativeEngine implements ITunerEngine {

    private final String logTag = "TunerEngine";
    /**
     * The last pair that setInstrument accepted. Both are 0 until createEngine2 selects instrument
     * 1 with index -1.
     */
    private int instrument, stringIndex;

    /**
     * The upper bound is exclusive: max 4 allows -1, 0, 1, 2 and 3, and rejects 4.
     */
    private boolean isInRange(int i, int max) {
        return i >= -1 && i < max;
    }

    public TunerEngine(Context context) {
        super(context);
    }

    private native boolean nativeSetInstrument(int instrument, int index);

    private native boolean nativeSetPitchCallback(IPitchCallback listener);

    private native boolean nativeSetCallbackStep(int step);

    @Override
    public void createEngine2() {
        if (state == stateIdle) {
            state = stateCreating;
            // The instrument is selected only after native creation succeeds, because
            // setInstrument calls native code.
            if (nativeCreateEngine()) {
                nativeSetupIO(1);
                nativeSetupType(1);
                // Runs while state is creating. Instrument 1 with index -1 passes validation, and
                // the native result is discarded here.
                setInstrument(1);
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
        // Stopping first returns a running engine to created, so the teardown below runs.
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
    public boolean setInstrument(int instrument) {
        // -1 is the index every instrument accepts, so only an unknown instrument code throws
        // here.
        return setInstrument(instrument, -1);
    }

    @Override
    public boolean setCallbackStep(final int step) {
        // Forwarded with no range or state check.
        return nativeSetCallbackStep(step);
    }

    @Override
    public boolean setInstrument(int instrument, int index) {
        // each instrument accepts string indexes from -1 up to its string count
        boolean support =
                instrument == 0 && isInRange(index, 4)
                || instrument == 1 && isInRange(index, 6)
                || instrument == 2 && isInRange(index, 7)
                || instrument == 3 && isInRange(index, 8)
                || instrument == 4 && isInRange(index, 4)
                || instrument == 5 && isInRange(index, 3);
        // An invalid pair throws before the fields change, so the getters keep the last accepted
        // values. For example, instrument 5 with index 3 throws, because its limit is 3.
        if (!support) {
            throw new RuntimeException("Unknown instrument:" + instrument + ", stringIndex:" + index);
        }
        this.instrument = instrument;
        this.stringIndex = index;
        // The fields are set before this native call, and its boolean result goes back to the
        // caller.
        return nativeSetInstrument(instrument, index);
    }

    @Override
    public int getInstrument() {
        return instrument;
    }

    @Override
    public int getStringIndex() {
        return stringIndex;
    }

    @Override
    public void setPitchCallback(IPitchCallback listener) {
        // Forwarded whatever the state is, and the native result is discarded.
        nativeSetPitchCallback(listener);
    }

    @Override
    public boolean start() {
        boolean success = false;
        if (state == stateCreated) {
            state = stateStarting;
            // A failed start returns the engine to created, so start can be called again.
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
