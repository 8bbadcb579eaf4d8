/*
 * Keeps a lazily created shared hub that passes a sender and a list to every registered
 * DrumServerListener. Listeners are held in a synchronized list, and notifyListeners calls them in
 * registration order, once per registration.
 */
package app.drum;

import app.transport.DeviceMessageSender;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrumServerHub {
    public static final Companion Companion = new Companion();

    public static final int $stable;

    public static DrumServerHub instance;

    /**
     * Duplicates are allowed: adding one listener twice makes it receive two calls per
     * notification, and each removeListener call removes only one entry.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());

    static {
        $stable = 8;
    }

    /**
     * A null listener is silently ignored instead of being stored.
     */
    public final void addListener(DrumServerListener drumServerListener) {
        if (drumServerListener != null) {
            this.listeners.add(drumServerListener);
        }
    }

    public final void notifyListeners(DeviceMessageSender deviceMessageSender, List list) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(list, "list");
        // Iterates over a snapshot copy, so listeners may be added or removed during notification.
        for (DrumServerListener drumServerListener : new ArrayList<DrumServerListener>((List<DrumServerListener>) this.listeners)) {
            drumServerListener.onServerEvent(deviceMessageSender, list);
        }
    }

    public final void removeListener(DrumServerListener drumServerListener) {
        this.listeners.remove(drumServerListener);
    }

    public static final class Companion {

        public final DrumServerHub ensureInstance() {
            if (DrumServerHub.getInstance() == null) {
                DrumServerHub.setInstance(new DrumServerHub());
            }
            return DrumServerHub.getInstance();
        }

        /**
         * Synchronized on the Companion, so threads calling getInstance together create at most
         * one hub. A direct call to ensureInstance holds no lock.
         */
        public final synchronized DrumServerHub getInstance() {
            DrumServerHub ensureInstance;
            ensureInstance = ensureInstance();
            Intrinsics.checkNotNull(ensureInstance);
            return ensureInstance;
        }

        public Companion() {}
    }

    public static final DrumServerHub getInstance() {
        return instance;
    }

    /**
     * Replacing the hub means getInstance returns the new one, and listeners registered on the old
     * hub are not copied over.
     */
    public static final void setInstance(DrumServerHub drumServerHub) {
        instance = drumServerHub;
    }
}
