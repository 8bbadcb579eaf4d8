/*
 * Base class shared by the three engines, holding the lifecycle state field and the native calls
 * they have in common. The constructor sets state to idle and passes the device's output sample
 * rate and frames per buffer to native code, before any subclass creates its engine. Subclasses
 * implement createEngine2 and destroyEngine2 and move state through the constants below around
 * their native calls.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.media.AudioManager;

abstract class NativeEngine {

    /**
     * Holds one of the six state constants; subclasses read and assign it directly.
     */
    protected int state;
    protected final int stateIdle = 0;
    protected final int stateCreating = 1;
    protected final int stateCreated = 2;
    protected final int stateStarting = 3;
    protected final int stateRunning = 4;
    protected final int stateStopping = 5;

    /**
     * Runs before a subclass's createEngine2, so the stream defaults reach native code before
     * nativeCreateEngine.
     */
    public NativeEngine(Context context) {
        state = stateIdle;
        configureStreamDefaults(context);
    }

    public abstract void createEngine2();

    public abstract void destroyEngine2();

    private static native void nativeSetDefaultStreamValues(int sampleRate, int bufferFrames);

    public native boolean nativeCreateEngine();

    public native void nativeDestroyEngine();

    public native boolean nativeStart();

    public native boolean nativeStop();

    public native boolean nativeSetupIO(int inputOutput);

    public native boolean nativeSetupType(int type);

    /**
     * 获取设备音频输出采样率和缓冲帧数，设置到Native层音频设置
     *
     * @param context 上下文
     */
    private static void configureStreamDefaults(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Both properties come back as decimal strings, hence parseInt. A null or non-numeric
        // value throws NumberFormatException, and the engine is not constructed.
        nativeSetDefaultStreamValues(Integer.parseInt(am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)),
                Integer.parseInt(am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)));
    }

    /**
     * 引擎状态字符串
     */
    public final String stateName(int state) {
        // Maps a state code to a label for log messages; any value outside 0 to 5 gives UNKNOWN.
        if (state == stateIdle) {
            return "STATE_IDLE";
        } else if (state == stateCreating) {
            return "STATE_CREATING";
        } else if (state == stateCreated) {
            return "STATE_CREATED";
        } else if (state == stateStarting) {
            return "STATE_STARTING";
        } else if (state == stateRunning) {
            return "STATE_STARTING";
        } else if (state == stateStopping) {
            return "STATE_STOPPING";
        } else {
            return "UNKNOWN";
        }
    }
}
