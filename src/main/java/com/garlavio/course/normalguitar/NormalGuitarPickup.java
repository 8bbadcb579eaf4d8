/*
 * Ties the chord engine to a lifecycle owner. onDestroy stops the engine if it is running and then
 * destroys it, with no catch, so any throw there leaves onDestroy. onStart defines an action that,
 * when invoked, replaces any engine with a new chord engine and starts it.
 */
package com.garlavio.course.normalguitar;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quarolio.nativelib.engine.EngineManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NormalGuitarPickup implements DefaultLifecycleObserver  {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if (EngineManager.getChordEngine().isRunning()) {
            EngineManager.getChordEngine().stop();
        }
        EngineManager.destroyEngine();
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
        // The invoke argument is ignored; the action only rebuilds and starts the engine.
        final class StartChordEngineAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object granted) {
                // 首先尝试销毁引擎
                try {
                    // Clears any existing engine first so creation starts from none; a throw, for
                    // example when there is nothing to destroy, is ignored.
                    EngineManager.destroyEngine();
                } catch (Throwable throwable) {
                }
                EngineManager.createEngine(null, 2);
                // The callback body is empty, so every chord result is discarded.
                EngineManager.getChordEngine().setChordCallback((note, chordType, accuracy, cent, volume, confidence, span) -> {
                });
                EngineManager.getChordEngine().start();
                return Unit.INSTANCE;
            }

            StartChordEngineAction() {
                // Arity 1 matches Function1.
                super(1);
            }
        }
        new StartChordEngineAction();
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
