/*
 * Keeps one process-wide list of event listeners and fans a device state out to them. Callers
 * reach the shared registry through companion.getInstanceSync, which creates it on first use.
 * ListenerDispatcher posts each state to the main handler and then calls notifyListeners here,
 * which walks a snapshot of the list and hands the state to each listener's onServerState. The
 * other notify methods called on the registry are inherited from TransferEventDispatcher, and this
 * class supplies the list to it by overriding getListeners.
 */
package device.protocol2;

import app.transport.DeviceMessageSender;

import device.transfer.TransferEventDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import project.model.ByteWrapper;

public final class DeviceListenerRegistry extends TransferEventDispatcher {
    public static final Companion companion = new Companion(null);
    public static final int MAX_SIZE = 0x8;
    /**
     * Static holder that only the companion sets. It stays null until getOrCreateInstance runs.
     */
    public static DeviceListenerRegistry instance;
    public final List listeners;

    public DeviceListenerRegistry() {
        // notifyListeners iterates a copy taken under this lock, so another thread may add or
        // remove a listener while it runs.
        List list = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(...)");
        this.listeners = list;
    }

    public static final DeviceListenerRegistry getInstance() {
        return instance;
    }

    public static final void setInstance(DeviceListenerRegistry registry) {
        instance = registry;
    }

    @Override
    public List getListeners() {
        return this.listeners;
    }

    public final void notifyListeners(DeviceMessageSender deviceMessageSender, ByteWrapper byteWrapper) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(byteWrapper, "state");
        // Copying first means a listener that registers or unregisters from inside onServerState
        // does not disturb this loop. Each element is cast to AbstractDeviceListener, so any other
        // type in the list makes the cast throw.
        Iterator iterator = new ArrayList(this.getListeners()).iterator();

        while(iterator.hasNext()) {
            Object listener = iterator.next();
            ((AbstractDeviceListener)listener).onServerState(deviceMessageSender, byteWrapper);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized on the companion, so two threads calling at once get the same registry. The
         * null check only guards the value that getOrCreateInstance has just set.
         */
        public final synchronized DeviceListenerRegistry getInstanceSync() {
            DeviceListenerRegistry registry = this.getOrCreateInstance();
            if (registry == null) {
                throw new NullPointerException();
            } else {
                return registry;
            }
        }

        /**
         * Takes no lock of its own; getInstanceSync is the path that serializes creation of the
         * shared registry.
         */
        public final DeviceListenerRegistry getOrCreateInstance() {
            if (DeviceListenerRegistry.getInstance() == null) {
                DeviceListenerRegistry.setInstance(new DeviceListenerRegistry());
            }

            return DeviceListenerRegistry.getInstance();
        }

        /**
         * The registry as the device pages reach it through the class: the shared instance that
         * getInstanceSync creates under the lock.
         */
        public static DeviceListenerRegistry getInstance() {
            return DeviceListenerRegistry.companion.getInstanceSync();
        }
    }
}
