/*
 * androidx.startup initializer that stores the Application in AppContextHolder when the app
 * starts. create runs initialize and returns Unit as its result. dependencies is empty, so no
 * other initializer has to run first.
 */
package com.garlavio.utils;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import app.config.AppContextHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.startup.Initializer;

import kotlin.Unit;

public final class UtilsStartupInitializer implements Initializer {

    public void initialize(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        final Context appContext = context.getApplicationContext();
        final Application application;
        // If the application context is not an Application, the holder is left unset and nothing
        // fails.
        if (appContext instanceof Application) {
            application = (Application) appContext;
        } else {
            application = null;
        }
        if (application == null) {
            return;
        }
        appContextHolder.setApplication(application);
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        initialize(context);
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }

}
