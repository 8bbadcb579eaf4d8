/*
 * Process-wide holder for at most one native audio engine, chosen by an EngineType code. The
 * static initializer loads the core native library before any engine class can bind its native
 * methods. createEngine builds and initializes an engine only when the slot is empty, and
 * destroyEngine tears it down and empties the slot. The typed getters return the engine only if it
 * has the requested type, so switching types needs destroyEngine before the next createEngine.
 */
package com.quarolio.nativelib.engine;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.quarolio.nativelib.chord.IChordEngine;
import com.quarolio.nativelib.metronome.IMetronomeEngine;
import com.quarolio.nativelib.tuner.ITunerEngine;

/**
 * 引擎管理类
 */
public class EngineManager {

    static {
        //load so
        System.loadLibrary("core");
    }

    /**
     * Eager singleton: every public method is static and reaches the engine through this instance.
     */
    private static final EngineManager INSTANCE = new EngineManager();

    /**
     * Null until createEngine runs, and set back to null by destroyEngine.
     */
    private NativeEngine engine;

    private EngineManager() {
    }

    /**
     * 创建引擎
     *
     * @param context 上下文
     * @param type    引擎类型
     */
    @Keep
    public static void createEngine(Context context, int type) {
        // While an engine exists, a second call is ignored with a warning, even if it asks for a
        // different type.
        if (INSTANCE.engine == null) {
            if (type == EngineType.METRONOME) {
                INSTANCE.engine = new MetronomeEngine(context);
            } else if (type == EngineType.TUNER) {
                INSTANCE.engine = new TunerEngine(context);
            } else if (type == EngineType.CHORD) {
                INSTANCE.engine = new ChordEngine(context);
            } else {
                // An unknown type code throws before the slot is assigned, so the manager stays
                // empty.
                throw new RuntimeException("error engine type:" + type);
            }

            // The slot is filled even if native creation fails inside createEngine2. That engine
            // stays idle, and its start returns false until destroyEngine clears it.
            INSTANCE.engine.createEngine2();
            Log.i("EngineManager", "create Chord success");
        } else {
            Log.w("EngineManager", "has create a engine");
        }
    }

    @Keep
    @Deprecated
    public static void createMetronomeEngine(Context context) {
        createEngine(context, EngineType.METRONOME);
    }

    @Keep
    @Deprecated
    public static void createTunerEngine(Context context) {
        createEngine(context, EngineType.TUNER);
    }

    /**
     * 销毁引擎
     */
    @Keep
    public static void destroyEngine() {
        if (INSTANCE.engine != null) {
            // destroyEngine2 stops a running engine before the native teardown.
            INSTANCE.engine.destroyEngine2();
            INSTANCE.engine = null;
            Log.i("EngineManager", "destroy Engine success");
        } else {
            Log.w("EngineManager", "has not create a engine");
        }
    }

    @Keep
    @Deprecated
    public static void destroyMetronomeEngine() {
        destroyEngine();
    }

    @Keep
    @Deprecated
    public static void destroyTunerEngine() {
        destroyEngine();
    }

    /**
     * 获取节拍器引擎，必须先创建引擎
     */
    @Keep
    public static IMetronomeEngine getMetronomeEngine() {
        // Unlike the other two getters, this one checks the concrete class rather than the
        // interface.
        if (INSTANCE.engine instanceof MetronomeEngine) {
            return (IMetronomeEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }

    /**
     * 获取调音器引擎
     */
    @Keep
    public static ITunerEngine getTunerEngine() {
        // Throws both when no engine exists and when the current engine is of another type.
        if (INSTANCE.engine instanceof ITunerEngine) {
            return (ITunerEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }

    @Keep
    public static IChordEngine getChordEngine() {
        if (INSTANCE.engine instanceof IChordEngine) {
            return (IChordEngine) INSTANCE.engine;
        } else {
            throw new RuntimeException("must invoke createEngine(context, type) firstly!!!");
        }
    }
}
