/*
 * Hands the application object to the shared AudioUtils singleton when androidx.startup runs this
 * initializer. create() takes the application context, keeps it only if it is an Application, and
 * stores it in a WeakReference, so AudioUtils can reach it without keeping it alive. Any other
 * context type stores a reference to null, and no other initializer has to run first.
 */
package com.garlavio.audio;

import android.app.Application;
import android.content.Context;

import audio.AudioUtils;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AudioStartupInitializer implements Initializer {
    public void registerApplication(Context context) {
        Application app;
        Intrinsics.checkNotNullParameter(context, "context");
        AudioUtils audioUtils = AudioUtils.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            app = (Application) applicationContext;
        } else {
            app = null;
        }
        audioUtils.setContextRef(new WeakReference<>(app));
    }

    @Override
    public Object create(Context context) {
        registerApplication(context);
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
