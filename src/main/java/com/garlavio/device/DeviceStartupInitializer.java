/*
 * Captures the application Context when AndroidX App Startup runs this initializer, and keeps it
 * in a static field so code without a Context can reach it. App Startup calls create, which stores
 * the context through setAppContext. After that, Companion.getAppContext returns it. Before create
 * has run, Companion.getAppContext throws an uninitialized-property exception, while the static
 * getAppContext returns the field as is, which may be null.
 */
package com.garlavio.device;

import android.content.Context;

import androidx.startup.Initializer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeviceStartupInitializer implements Initializer<Object> {

    public static final Companion companion = new Companion(null);

    public static Context appContext;

    @Override
    public Object create(Context context) {
        setAppContext(context);
        // The returned value is only what App Startup records as this initializer's result; the
        // useful effect is the static field set just above.
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means this initializer waits on no other initializer before create runs.
        return CollectionsKt.emptyList();
    }

    public void setAppContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
    }

    public static final class Companion {
        public final Context getAppContext() {
            Context context = DeviceStartupInitializer.getAppContext();
            // A null field means create has not run yet, and the throw turns that into an error
            // naming the property instead of returning null.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                context = null;
            }
            return context;
        }

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Context getAppContext() {
        return appContext;
    }
}
