/*
 * Defines the callbacks that parsed device replies are reported through. Subclasses implement the
 * abstract notify methods. A few concrete notify methods hold no logic of their own and only pass
 * their argument on to another event method under a different name. notifyBytePair goes through
 * notifyTrackStateChanged rather than straight to onTrackStateChanged. The class keeps no fields,
 * so it imposes no order on these calls.
 */
package device.events;

import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;

import ble.transfer.DeviceEventSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import com.garlavio.device.data.QuarolioDeviceInfo;

import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;

public abstract class BaseDeviceListener implements DeviceEventSource {

    /**
     * Companion holds no state or methods. The constructor that takes a DefaultConstructorMarker
     * ignores the marker and delegates to the no-argument one, so both produce the same empty
     * object.
     */
    public static final Companion Companion = new Companion(null);

    public abstract void notifyBtInfo(BluetoothInfo bluetoothInfo, boolean isSuccess);

    public abstract void notifyDeviceSettings(MedoDeviceSettings settings);

    public abstract void notifyFileSentComplete(int fileType, String completeFilePath);

    public abstract void notifyFileTransportStop();

    public abstract void notifyMedoEvent(MedoMsgEVT msg);

    public abstract void notifyMedoRunningState(MedoRunningState medoRunningState, boolean isNotifyApp);

    public abstract void notifyMidi(byte[] data);

    public abstract void notifyMidiStreamEvent(byte start, byte data1);

    public abstract void notifySongParam(SongParam songParam, boolean isNotifyApp);

    public abstract void notifyTrackAllPresetUuids(int current, int total, byte trackIndex, List<String> uuids);

    public abstract void notifyTrackColors(List<Integer> colors, boolean isNotifyApp);

    public abstract void notifyTrackNowPresetUuids(byte trackIndex, List<String> uuids);

    public abstract void notifyTrackParam(TrackParam trackParam, boolean isNotifyApp);

    /**
     * This is the one path to onTrackStateChanged, and notifyBytePair also ends up here. An
     * override therefore changes the behaviour of both entry points, and if it does not call
     * super, onTrackStateChanged is skipped for both.
     */
    public void notifyTrackStateChanged(byte trackId, byte stateEnabled) {
        onTrackStateChanged(trackId, stateEnabled);
    }

    public abstract void notifyUpgradeResult(byte code);

    public abstract void notifyLooperPlayState(LooperState looperState);

    public abstract void notifyLooperDispMsg(LooperMidiMsg looperMidiMsg);

    public abstract void notifyModeName(String modeName);

    /** The firmware SKU (message 5), reported as notifyFirmwareVersion. */
    public void notifyDeviceFirmwareSku(String sku) {
        // The SKU string is passed on unchanged to notifyFirmwareVersion, so a handler there
        // cannot tell whether it received a SKU or a version.
        notifyFirmwareVersion(sku);
    }

    // ---- replies DeviceMessageParser reports under these names; each is a DeviceEventSource event ----

    /** Firmware version (message 9). */
    public void notifyVersion(String version) {
        onVersion(version);
    }

    /** Device info (message 321). */
    public void notifyDeviceInfo(QuarolioDeviceInfo info) {
        onDeviceInfo(info);
    }

    /** Device mode (message 3). */
    public void notifyMode(byte mode) {
        onDeviceMode(mode);
    }

    /** Track and its state. */
    public void notifyBytePair(byte track, byte state) {
        // The two bytes pass through positionally: track becomes trackId and state becomes
        // stateEnabled.
        notifyTrackStateChanged(track, state);
    }

    /** Length the device accepts for a file being sent. */
    public void notifyFileSendLength(int length) {
        onFileSendLength(length);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
