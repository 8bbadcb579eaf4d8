/*
 * Ties a metronome engine to a DonnerActivity's lifecycle and relays its beats to registered
 * listeners. The constructor registers the helper as a lifecycle observer, so the activity's
 * onDestroy reaches releaseEngine. initEngine builds and configures the engine only when looking
 * it up throws, and installs a beat listener that walks callbacks in list order. The other
 * lifecycle callbacks only forward to the defaults.
 */
package com.garlavio.course.helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlavio.base.page.DonnerActivity;
import com.quarolio.nativelib.engine.EngineManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.metronome2.MetronomePrefs;

public final class MetronomeHelper implements DefaultLifecycleObserver {
    public final DonnerActivity activity;

    /**
     * Set back to false by releaseEngine even when stopping or destroying the engine throws.
     */
    public boolean engineActive;

    /**
     * Sent to the engine only when initEngine creates it, so a later change does not reach an
     * engine that already exists.
     */
    public int bpm;

    public int beatsPerBar;

    /**
     * Raw list whose elements are cast to MetronomeListener on every beat, so any other type
     * throws ClassCastException then; adding or removing entries from inside onBeat makes the
     * iterator throw ConcurrentModificationException.
     */
    public final ArrayList callbacks;

    public MetronomeHelper(DonnerActivity activity) {
        this.activity = activity;
        this.bpm = 120;
        this.beatsPerBar = 4;
        this.activity.getLifecycle().addObserver(this);
        this.callbacks = new ArrayList();
    }

    public final void releaseEngine() {
        try {
            // Any throw from the lookup, stop or destroy is swallowed, so the flag below is always
            // cleared.
            if (EngineManager.getMetronomeEngine().isRunning()) {
                EngineManager.getMetronomeEngine().stop();
            }
            EngineManager.destroyEngine();
        } catch (Throwable throwable) {
        }
        this.engineActive = false;
    }

    // Creates and configures the metronome engine only when none exists yet; returns whether it was created.
    public final boolean initEngine() {
        try {
            // A normal return means an engine exists and is left as is; a throw leads to the
            // rebuild in the catch block.
            EngineManager.getMetronomeEngine();
            return false;
        } catch (Throwable throwable) {
            try {
                // Tears down any leftover engine before creating a new one; failure here is
                // ignored.
                EngineManager.destroyEngine();
            } catch (Throwable t) {
            }
            EngineManager.createEngine(this.activity.getApplication(), 0);
            EngineManager.getMetronomeEngine().setBeatsPerMinute(this.bpm);
            EngineManager.getMetronomeEngine().setBeatsPerBar(this.beatsPerBar);
            EngineManager.getMetronomeEngine().setNotePerBeat(MetronomePrefs.INSTANCE.getNoteAccentPattern(MetronomePrefs.INSTANCE.getNoteId()));
            List<String> pairs = MetronomePrefs.INSTANCE.getSampleFiles(MetronomePrefs.INSTANCE.getTrimbre());
            // Needs at least three sample entries; they are passed in the order 0, 2, 1.
            EngineManager.getMetronomeEngine().loadWavFromAsset(this.activity.getApplication(), pairs.get(0), pairs.get(2), pairs.get(1));
            EngineManager.getMetronomeEngine().setVolume(1.0F);
            EngineManager.getMetronomeEngine().setOnBeatListener((beat, bar, downBeat) -> {
                Iterator iterator = this.callbacks.iterator();
                while (iterator.hasNext()) {
                    MetronomeListener next = (MetronomeListener) iterator.next();
                    next.onBeat(beat, bar, downBeat);
                }
            });
            return true;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        releaseEngine();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    // 定义了一个名为 MetronomeListener 的接口，用于监听节拍器的事件。
    public interface MetronomeListener {
        /**
         * Receives the engine listener's arguments unchanged, so bar arrives as count and downBeat
         * as isHeartBeat.
         */
        void onBeat(int beat, int count, boolean isHeartBeat);

        void onReset();
    }

}
