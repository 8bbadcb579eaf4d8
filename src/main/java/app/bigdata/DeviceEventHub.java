/*
 * Keeps one process-wide hub that holds a list of device event listeners. Code that raises events
 * calls methods on getProxyListener. The proxy fans each call out to every listener registered
 * through addListener at that moment, in the order they were added. Companion.getInstance creates
 * the hub on first use and returns the same one afterwards.
 */
package app.bigdata;

import app.device.DeviceServerCallback;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设备事件分发器
 */
public final class DeviceEventHub {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until ensureInstance first runs; assigned only by the Companion.
     */
    public static DeviceEventHub instance;
    public final List listeners;
    public final DeviceEventListener listenerProxy;

    public DeviceEventHub() {
        // The synchronized wrapper locks the list for each add, remove and snapshot copy. So
        // registration from other threads is serialized with dispatch.
        this.listeners = Collections.synchronizedList(new ArrayList());
        this.listenerProxy = new DeviceEventListener() {
            @Override
            public void onServerStarted(DeviceMessageSender server, DeviceServerCallback config) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(config, "config");
                // Iteration runs over a snapshot copied under the list's lock, so listeners may be
                // added or removed during a dispatch.
                for (DeviceEventListener listener : new ArrayList<DeviceEventListener>((List<DeviceEventListener>) listeners)) {
                    listener.onServerStarted(server, config);
                }
            }

            @Override
            public void onDeviceNamed(QuarolioDevice device, String name) {
                // Only name is checked here; device is passed to listeners even when null.
                Intrinsics.checkNotNullParameter(name, "name");
                for (DeviceEventListener listener : new ArrayList<DeviceEventListener>((List<DeviceEventListener>) listeners)) {
                    listener.onDeviceNamed(device, name);
                }
            }
        };
    }

    public final void addListener(DeviceEventListener deviceEventListener) {
        Intrinsics.checkNotNullParameter(deviceEventListener, "listener");
        listeners.add(deviceEventListener);
    }

    public final void removeListener(DeviceEventListener deviceEventListener) {
        Intrinsics.checkNotNullParameter(deviceEventListener, "listener");
        listeners.remove(deviceEventListener);
    }

    public final DeviceEventListener getProxyListener() {
        return listenerProxy;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The lock is on the Companion object, so two threads calling this at first use get the
         * same hub.
         */
        public final synchronized DeviceEventHub getInstance() {
            DeviceEventHub hub = ensureInstance();
            // ensureInstance always assigns before returning, so this check does not fail.
            Intrinsics.checkNotNull(hub);
            return hub;
        }

        public final DeviceEventHub ensureInstance() {
            if (DeviceEventHub.instance == null) {
                DeviceEventHub.instance = new DeviceEventHub();
            }
            return DeviceEventHub.instance;
        }
    }
}
