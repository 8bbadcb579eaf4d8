/*
 * Abstract base for handlers bound to a BleGattClient. Subclasses implement handlePacket for
 * incoming DeviceServerCallback packets and parseFile to turn a File into an int result. The
 * client is held only through a WeakReference, so it can already be cleared when a subclass reads
 * serverRef. MAX_CONCURRENT is fixed at 8 in the static initializer.
 */
package com.garlavio.protocol;

import app.transport.BleGattClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.device.DeviceServerCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class MusicianCallback {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_CONCURRENT;
    public final WeakReference serverRef;

    public abstract void handlePacket(DeviceServerCallback packet);

    public abstract int parseFile(File file);

    static {
        MAX_CONCURRENT = 8;
    }

    public MusicianCallback(BleGattClient musicianServer) {
        Intrinsics.checkNotNullParameter(musicianServer, "musicianServer");
        this.serverRef = new WeakReference<>(musicianServer);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
