/*
 * Fans device events out to registered DeviceEventAdapter listeners through one shared
 * process-wide instance. Each dispatch method first copies the synchronized listener list under
 * the list's lock. It then calls the matching adapter callback on each copied entry outside that
 * lock, so registering or removing a listener during a dispatch does not disturb the loop. Only
 * dispatchKeyNotes catches and logs a listener's Throwable; in every other dispatcher an exception
 * ends the loop and reaches the caller. dispatchStorageInfo serves ConnectedDevice senders here
 * and passes any other sender to the base class.
 */
package app.device3;

import com.garlavio.flowkey.data.FKStyleSettings;

import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.IntPair;
import app.settings.MetronomeSettings;
import app.settings.NoteEvent;
import app.settings.RunningState;

import app.transport.DeviceMessageSender;
import device.transfer.TransferEventDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EventBroadcaster extends TransferEventDispatcher {
    /**
     * Null until getOrCreateInstance first runs. The static getInstance reads it without creating
     * anything, whereas Companion.getInstance creates it.
     */
    public static EventBroadcaster instance;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * The synchronized wrapper makes single add and remove calls atomic. Iteration still needs the
     * list's own monitor, which snapshotListeners takes.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the instance on the first call and returns the stored one afterwards. This
         * method takes no lock itself; calls that come through requireInstance are serialized by
         * the companion's monitor.
         */
        public final EventBroadcaster getOrCreateInstance() {
            if (EventBroadcaster.getInstance() == null) {
                EventBroadcaster.setInstance(new EventBroadcaster());
            }
            return EventBroadcaster.getInstance();
        }

        /**
         * Synchronized on the companion, so threads entering here together get one instance. The
         * non-null check turns the nullable result into a non-null return.
         */
        public final synchronized EventBroadcaster requireInstance() {
            EventBroadcaster eventBroadcaster;
            eventBroadcaster = getOrCreateInstance();
            Intrinsics.checkNotNull(eventBroadcaster);
            return eventBroadcaster;
        }

        /**
         * The shared instance, created on first use under the companion's lock as requireInstance
         * does; never null.
         */
        public final EventBroadcaster getInstance() {
            return requireInstance();
        }
    }

    /**
     * Returns the field as is, which is null until an instance has been created.
     */
    public static final EventBroadcaster getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance. Later getOrCreateInstance calls return the replacement, and
     * storing null makes the next call create a fresh one.
     */
    public static final void setInstance(EventBroadcaster eventBroadcaster) {
        instance = eventBroadcaster;
    }

    /**
     * Copies the list while holding its monitor, the same lock the synchronized wrapper uses, so
     * the copy never sees a half-applied add or remove. Callers then iterate the copy without
     * risking ConcurrentModificationException. Changes made after the copy take effect from the
     * next dispatch.
     */
    public final List snapshotListeners() {
        List snapshot;
        synchronized (getListeners()) {
            snapshot = CollectionsKt.toList(getListeners());
        }
        return snapshot;
    }

    /**
     * Passes the byte unchanged to each listener's onModeByte, in list order.
     */
    public final void dispatchByteValue(ConnectedDevice connectedDevice, byte value) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onModeByte(connectedDevice, value);
        }
    }

    public final void dispatchIntValue(ConnectedDevice connectedDevice, int value) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onIntValue(connectedDevice, value);
        }
    }

    /**
     * Takes a DeviceMessageSender rather than a ConnectedDevice and forwards to onBatteryState.
     * Both arguments are null-checked before any listener is called.
     */
    public final void dispatchStateChange(DeviceMessageSender deviceMessageSender, RunningState runningState) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(runningState, "state");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onBatteryState(deviceMessageSender, runningState);
        }
    }

    @Override
    public List getListeners() {
        return this.listeners;
    }

    /**
     * Base-class hook: command and result reach each listener's onAckResult unchanged.
     */
    @Override
    public void notifyAckResult(DeviceMessageSender deviceMessageSender, int command, byte result) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onAckResult(deviceMessageSender, command, result);
        }
    }

    public final void dispatchBasicSettings(ConnectedDevice connectedDevice, BasicSoundSettings basicSoundSettings) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(basicSoundSettings, "settings");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onDeviceSettings(connectedDevice, basicSoundSettings);
        }
    }

    public final void dispatchKeys(ConnectedDevice connectedDevice, byte[] keys, byte value) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(keys, "keys");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onKeys(connectedDevice, keys, value);
        }
    }

    /**
     * Each call is wrapped, so a failing listener is logged and skipped while the remaining
     * listeners still receive the notes. The same list object is passed to all of them.
     */
    public final void dispatchKeyNotes(ConnectedDevice connectedDevice, List list, byte value) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(list, "notes");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            DeviceEventAdapter deviceEventAdapter = (DeviceEventAdapter) it.next();
            try {
                deviceEventAdapter.onKeyNotes(connectedDevice, list, value);
            } catch (Throwable e) {
                logging.Logger.f(e, "listener onKeyPressingMidiNotes failed");
            }
        }
    }

    public final void dispatchDeviceSettings(ConnectedDevice connectedDevice, ChordSoundSettings chordSoundSettings) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(chordSoundSettings, "settings");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onMixSettings(connectedDevice, chordSoundSettings);
        }
    }

    public final void dispatchEditorSettings(ConnectedDevice connectedDevice, IntPair intPair) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(intPair, "settings");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onSimpleSetting(connectedDevice, intPair);
        }
    }

    public final void dispatchSecondarySettings(ConnectedDevice connectedDevice, MetronomeSettings metronomeSettings) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(metronomeSettings, "settings");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onFlagSettings(connectedDevice, metronomeSettings);
        }
    }

    public final void dispatchResult(ConnectedDevice connectedDevice, NoteEvent noteEvent) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(noteEvent, "result");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onNoteList(connectedDevice, noteEvent);
        }
    }

    public final void dispatchStyleSettings(ConnectedDevice connectedDevice, FKStyleSettings fKStyleSettings) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Intrinsics.checkNotNullParameter(fKStyleSettings, "settings");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onStyleSettings(connectedDevice, fKStyleSettings);
        }
    }

    /**
     * Both bytes and the int go unchanged to each listener's onSwitchState.
     */
    public final void dispatchByteInt(ConnectedDevice connectedDevice, byte first, byte second, int value) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onSwitchState(connectedDevice, first, second, value);
        }
    }

    /**
     * Kotlin callers reach the companion's requireInstance through the class.
     */
    public static EventBroadcaster requireInstance() {
        return Companion.requireInstance();
    }

    // ---- keyboard events CallbackDispatcher dispatches (the shared names stand in the base) ----

    public final void dispatchMidiEvents(ConnectedDevice connectedDevice, List events) {
        Intrinsics.checkNotNullParameter(connectedDevice, "server");
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onMidiEvents(connectedDevice, events);
        }
    }

    /**
     * Keyboard listeners get the storage of a file type through onStorageInfo; other senders go
     * the base way.
     */
    @Override
    public void dispatchStorageInfo(DeviceMessageSender server, int fileType, int totalSize, int usedSize) {
        // The instanceof test picks the path. A ConnectedDevice sender reaches each listener's
        // onStorageInfo with the three ints unchanged; any other sender gets the base behaviour,
        // and the early return keeps listeners here from being called.
        Intrinsics.checkNotNullParameter(server, "server");
        if (!(server instanceof ConnectedDevice)) {
            super.dispatchStorageInfo(server, fileType, totalSize, usedSize);
            return;
        }
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            ((DeviceEventAdapter) it.next()).onStorageInfo((ConnectedDevice) server, fileType, totalSize, usedSize);
        }
    }

    /**
     * Registers a callback the same way as addListener; a null callback is ignored.
     */
    public final void addCallback(DeviceEventAdapter callback) {
        addListener(callback);
    }

    /**
     * Counterpart of addCallback; delegates to the base removeListener.
     */
    public final void removeCallback(DeviceEventAdapter callback) {
        removeListener(callback);
    }

    /**
     * Same as dispatchByteValue, so listeners receive the mode through onModeByte.
     */
    public final void dispatchSysMode(ConnectedDevice connectedDevice, byte sysMode) {
        dispatchByteValue(connectedDevice, sysMode);
    }

    /**
     * Same as dispatchIntValue, delivered through onIntValue.
     */
    public final void dispatchBasicSoundIndex(ConnectedDevice connectedDevice, int index) {
        dispatchIntValue(connectedDevice, index);
    }
}
