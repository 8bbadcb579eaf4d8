/*
 * Fans device events out to every registered DeviceListener through one shared instance. Each
 * dispatch method walks the listener list and calls the matching callback with its arguments
 * unchanged, in registration order and on the caller's thread. Listeners join through addListener
 * and leave through removeListener; the copy-on-write list lets them do that while a dispatch is
 * running. Getting the instance through the static getInstance or through Companion returns the
 * same object.
 */
package app.device.bridge;

import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDeviceInfo;

import app.transport.DeviceMessageSender;
import device.events.DeviceListener;
import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceEventDispatcher {

    /**
     * Built eagerly when the class loads, so getInstance needs no lock. The class has no declared
     * constructor, so another object made with new would keep its own separate listener list that
     * this instance never reaches.
     */
    public static final DeviceEventDispatcher INSTANCE = new DeviceEventDispatcher();

    /**
     * Static wrapper whose getInstance hands back the same INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public static final DeviceEventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * A copy-on-write list, so add and remove calls are atomic and each dispatch loop walks a
     * snapshot: a listener added or removed during a dispatch does not disturb it.
     */
    public final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * stopSendBuf is passed through unchanged; what it means is up to each listener.
     */
    public final void dispatchSongParam(DeviceMessageSender server, SongParam songParam, boolean stopSendBuf) {
        Object listeners = this.listeners;
        // A listener that throws ends the loop, so the listeners after it miss this event. Every
        // dispatch method here has the same loop with no catch.
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onSongParam(server, songParam, stopSendBuf);
        }
    }

    /**
     * Same path as dispatchSongParam, carrying a TrackParam and the same stopSendBuf flag.
     */
    public final void dispatchTrackParam(DeviceMessageSender server, TrackParam param, boolean stopSendBuf) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onTrackParam(server, param, stopSendBuf);
        }
    }

    public final void dispatchModeName(DeviceMessageSender server, String name) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onModeName(server, name);
        }
    }

    public final void dispatchFirmwareVersion(DeviceMessageSender server, String version) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFirmwareVersion(server, version);
        }
    }

    /**
     * The one info object goes to every listener, so a change one listener makes to it is visible
     * to the later ones.
     */
    public final void dispatchDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onDeviceInfo(server, info);
        }
    }

    /**
     * fileType and file are forwarded as given; this class keeps no per-file state between start,
     * size, completed and failed events.
     */
    public final void dispatchBigDataReceiveCompleted(DeviceMessageSender server, int fileType, File file) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onBigDataReceiveCompleted(server, fileType, file);
        }
    }

    public final void dispatchBigDataReceiveStart(DeviceMessageSender server, int fileType, File file) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onBigDataReceiveStart(server, fileType, file);
        }
    }

    public final void dispatchBigDataReceiveFailed(DeviceMessageSender server) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onBigDataReceiveFailed(server);
        }
    }

    /**
     * received and size reach listeners as raw longs; no percentage is worked out here.
     */
    public final void dispatchBigDataReceivedSize(DeviceMessageSender server, int fileType, File file, long received, long size) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onBigDataReceivedSize(server, fileType, file, received, size);
        }
    }

    /**
     * msg goes to each listener as the same instance.
     */
    public final void dispatchLooperDispMsg(DeviceMessageSender server, LooperMidiMsg msg) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onLooperDispMsg(server, msg);
        }
    }

    public final void dispatchLooperPlayState(DeviceMessageSender server, LooperState looperState) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onLooperPlayState(server, looperState);
        }
    }

    /**
     * Every listener gets the same List instance, so one that changes it alters what the listeners
     * after it see.
     */
    public final void dispatchTrackAllPresetUuids(DeviceMessageSender server, List<String> uuids) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onTrackAllPresetUuids(server, uuids);
        }
    }

    /**
     * Java bytes are signed, so a status of 0x80 or above arrives negative unless the listener
     * masks it with 0xFF.
     */
    public final void dispatchAckResult(DeviceMessageSender server, int commandId, byte resultOrStatus) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onAckResult(server, commandId, resultOrStatus);
        }
    }

    /**
     * Carries no payload beyond the server that stopped.
     */
    public final void dispatchFileTransportStop(DeviceMessageSender server) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFileTransportStop(server);
        }
    }

    /**
     * commandId and file identify the transfer, while sent and size give its progress in the units
     * the caller uses.
     */
    public final void dispatchFileSentSize(DeviceMessageSender server, int commandId, String file, long sent, long size) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFileSentSize(server, commandId, file, sent, size);
        }
    }

    public final void dispatchFileSentComplete(DeviceMessageSender server, int commandId, String file) {
        Object listeners = this.listeners;
        // Iterates over a copy so listeners may unregister themselves while being notified
        Iterator it = new ArrayList<>((Collection) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFileSentComplete(server, commandId, file);
        }
    }

    /**
     * errCode is forwarded without interpretation.
     */
    public final void dispatchFileSentFailed(DeviceMessageSender server, int commandId, String file, int errCode) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFileSentFailed(server, commandId, file, errCode);
        }
    }

    /**
     * Both id and state are signed bytes, so values of 0x80 or above arrive negative.
     */
    public final void dispatchTrackStateChanged(DeviceMessageSender server, byte id, byte state) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onTrackStateChanged(server, id, state);
        }
    }

    /**
     * length is passed as given; this class does not store it or apply it.
     */
    public final void dispatchFileSendMaxLength(DeviceMessageSender server, int length) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onFileSendMaxLength(server, length);
        }
    }

    public final void dispatchMedoEvent(DeviceMessageSender server, MedoMsgEVT evt) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onMedoEVT(server, evt);
        }
    }

    /**
     * settings goes to each listener as one shared object.
     */
    public final void dispatchMedoDeviceSettings(DeviceMessageSender server, MedoDeviceSettings settings) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onMedoDeviceSettings(server, settings);
        }
    }

    /**
     * Like the other stopSendBuf dispatchers, the flag travels with the state unchanged.
     */
    public final void dispatchMedoRunningState(DeviceMessageSender server, MedoRunningState runningState, boolean stopSendBuf) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onMedoRunningState(server, runningState, stopSendBuf);
        }
    }

    /**
     * The method name and the listener callback name differ in case only; the arguments go through
     * in the same order.
     */
    public final void dispatchBtInfo(DeviceMessageSender server, BluetoothInfo info, boolean stopSendBuf) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onBTInfo(server, info, stopSendBuf);
        }
    }

    /**
     * result is a signed byte, so mask it with 0xFF to read values above 127.
     */
    public final void dispatchUpgradeResult(DeviceMessageSender server, byte result) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onUpgradeResult(server, result);
        }
    }

    /**
     * errMsg is forwarded as given and may be whatever text the caller built.
     */
    public final void dispatchReceiveFailed(DeviceMessageSender server, int fileType, File file, String errMsg) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onReceiveFailed(server, fileType, file, errMsg);
        }
    }

    /**
     * Both bytes are signed, so listeners should mask them before comparing with codes of 0x80 or
     * above.
     */
    public final void dispatchMidiStreamEvent(DeviceMessageSender server, byte msgBuf, byte function) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onMidiStreamEvt(server, msgBuf, function);
        }
    }

    /**
     * The same array goes to every listener; writes to it by one listener show up for the next.
     */
    public final void dispatchMidi(DeviceMessageSender server, byte[] data) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onMidi(server, data);
        }
    }

    /**
     * Listeners receive only transportCode; fileName stops here.
     */
    public final void dispatchRequestUuid(DeviceMessageSender server, int transportCode, String fileName) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onRequestUUID(server, transportCode);
        }
    }

    public final void dispatchDeviceFirmwareSku(DeviceMessageSender server, String string) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onDeviceFirmwareSku(server, string);
        }
    }

    /**
     * trackId and the shared uuids list reach every listener unchanged.
     */
    public final void dispatchTrackNowPresetUUIDs(DeviceMessageSender server, byte trackId, List<String> uuids) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onTrackNowPresetUUIDs(server, trackId, uuids);
        }
    }

    /**
     * colors is one shared List, seen in turn by each listener.
     */
    public final void dispatchTrackColors(DeviceMessageSender server, List<Integer> colors, boolean stopSendBuf) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onTrackColors(server, colors, stopSendBuf);
        }
    }

    /**
     * mode is a signed byte, as in the other byte dispatchers.
     */
    public final void dispatchDeviceMode(DeviceMessageSender server, byte mode) {
        Object listeners = this.listeners;
        Iterator it = ((Iterable) listeners).iterator();
        while (it.hasNext()) {
            ((DeviceListener) it.next()).onDeviceMode(server, mode);
        }
    }

    /**
     * Removes only the first equal entry, so a listener added twice stays registered once.
     * Removing one that isn't registered does nothing.
     */
    public final void removeListener(DeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * A null is dropped here rather than stored, because a stored null would make every later
     * dispatch fail. Duplicates are not checked, so adding the same listener twice makes it
     * receive each event twice.
     */
    public final void addListener(DeviceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Locks on the Companion object but only returns the instance that already exists.
         */
        public final synchronized DeviceEventDispatcher getInstance() {
            return DeviceEventDispatcher.getInstance();
        }
    }
}
