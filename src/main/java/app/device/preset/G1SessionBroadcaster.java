/*
 * Keeps a process-wide dispatcher that fans G1 device events out to registered listeners. Callers
 * obtain the shared instance through the static accessors or the Companion. Each notify method
 * takes a copy of the listener list while holding its lock, then calls the matching callback on
 * every listener in order. The parent dispatcher reaches the same list through getListeners.
 */
package app.device.preset;

import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;

import app.transport.DeviceMessageSender;
import device.g1.PlayedInfo;
import device.g1.RunningState;
import device.transfer.TransferEventDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class G1SessionBroadcaster extends TransferEventDispatcher {
    /**
     * Created on first access by Companion.getInstance and reused after that.
     */
    public static G1SessionBroadcaster instance;
    public static final Companion Companion = new Companion();
    /**
     * The list is wrapped as synchronized, so single add and remove calls are safe across threads.
     * The for-each loops below iterate over a copy taken while holding the list's lock, so a
     * concurrent change during a notify does not disturb the iteration.
     */
    public final List listeners5 = Collections.synchronizedList(new ArrayList());

    /**
     * Both accessors lazily create the shared instance. Only getSynchronized holds the Companion's
     * monitor while doing so.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Locks on the Companion object, then returns the instance. getInstance always returns a
         * non-null value, so checkNotNull here does not throw.
         */
        public final synchronized G1SessionBroadcaster getSynchronized() {
            G1SessionBroadcaster instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        /**
         * Creates the instance only when the static field is still null; later calls return the
         * same object.
         */
        public final G1SessionBroadcaster getInstance() {
            if (G1SessionBroadcaster.instance == null) {
                G1SessionBroadcaster.instance = new G1SessionBroadcaster();
            }
            return G1SessionBroadcaster.instance;
        }
    }

    public G1SessionBroadcaster() {
    }

    public static G1SessionBroadcaster getInstance() {
        return Companion.getInstance();
    }

    public static G1SessionBroadcaster getSynchronized() {
        return Companion.getSynchronized();
    }

    /**
     * Copies the synchronized list while holding its own lock, which Collections.synchronizedList
     * requires for safe iteration. Listeners added or removed during a notify then only affect the
     * next notify.
     */
    private List snapshotListeners() {
        List list = getListeners();
        synchronized (list) {
            return new ArrayList(list);
        }
    }

    public final void notifyFlags(PresetDevice server, byte first, boolean flag, byte second) {
        // Each element is cast to G1ParseListenerAdapter as it is read, so any listener of another
        // type added to the list would raise ClassCastException during dispatch.
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onFlagChanged(server, first, flag, second);
        }
    }

    public final void notifyFlagged(PresetDevice server, int index, boolean flag, byte value) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onSwitch(server, index, flag, value);
        }
    }

    public final void notifyTimed(PresetDevice server, int index, int value, long time) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onTimeChanged(server, index, value, time);
        }
    }

    public final void notifyLong(PresetDevice server, int index, long value) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onValueChanged(server, index, value);
        }
    }

    public final void notifyTriple(PresetDevice server, int index, int first, int second) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onLevelChanged(server, index, first, second);
        }
    }

    public final void notifyNamed(PresetDevice server, int index, String styleName) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onStyleName(server, index, styleName);
        }
    }

    public final void notifyList(DeviceMessageSender server, int index, List list) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onListReceived(server, index, list);
        }
    }

    /**
     * Overrides the parent hook so acknowledgement results go to the same adapter listeners as the
     * other events.
     */
    @Override
    public void notifyAckResult(DeviceMessageSender server, int command, byte result) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onAckResult(server, command, result);
        }
    }

    public final void notifyPreset(DeviceMessageSender server, G1PresetInfo preset) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onPresetChanged(server, preset);
        }
    }

    public final void notifyStateInfo(DeviceMessageSender server, PlayedInfo info) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onPlayedInfo(server, info);
        }
    }

    public final void notifyEqualizer(DeviceMessageSender server, G1EQ eq) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onEqChanged(server, eq);
        }
    }

    public final void notifyState(DeviceMessageSender server, RunningState state) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onDeviceStateChanged(server, state);
        }
    }

    public final void notifySystemSettings(PresetDevice server, G1SystemSettings settings) {
        for (G1ParseListenerAdapter listener : (List<G1ParseListenerAdapter>) snapshotListeners()) {
            listener.onSystemSettingsChanged(server, settings);
        }
    }

    @Override
    public List getListeners() {
        return this.listeners5;
    }
}
