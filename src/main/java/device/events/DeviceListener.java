/*
 * Declares every device callback as a default method, so an implementation overrides only the
 * events it needs and inherits a handler that does nothing for the rest. Each default passes this
 * and its arguments to the static method of the same name in DeviceListenerDefaults. Those bodies
 * only run Intrinsics null checks and then return. Every callback receives the sender or
 * controller that delivered the event, and every default rejects a null one. No state is kept
 * between calls, so nothing here depends on the order events arrive in.
 */
package device.events;

import app.transport.DeviceMessageSender;

import app.device.ble2.QuarolioBleController;

import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDeviceInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;

public interface DeviceListener {

    /**
     * Holds the shared default bodies as static methods that take the listener explicitly. None of
     * them reads that listener argument. Each returns without side effects once its checks pass. A
     * null in any checked object parameter makes checkNotNullParameter throw. Primitive parameters
     * and the parameters that are not listed are passed through unchecked.
     */
    abstract class DeviceListenerDefaults {

        public static void onMedoEVT(DeviceListener deviceListener, DeviceMessageSender server, MedoMsgEVT evt) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(evt, "evt");
        }

        public static void onUpgradeResult(DeviceListener deviceListener, DeviceMessageSender server, byte code) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onTrackParam(DeviceListener deviceListener, DeviceMessageSender server, TrackParam trackParam, boolean isNotifyApp) {
            Intrinsics.checkNotNullParameter(server, "server");
            // The label given to checkNotNullParameter is what the exception reports. A null
            // trackParam is therefore reported as "param", not by its Java parameter name.
            Intrinsics.checkNotNullParameter(trackParam, "param");
        }

        public static void onTrackStateChanged(DeviceListener deviceListener, DeviceMessageSender server, byte trackId, byte stateEnabled) {
            // Only server is validated; trackId and stateEnabled may hold any byte value,
            // including negative ones.
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onTrackNowPresetUUIDs(DeviceListener deviceListener, DeviceMessageSender server, byte trackIndex, List<String> uuids) {
            Intrinsics.checkNotNullParameter(server, "server");
            // Both arguments must be non-null, but an empty uuids list passes.
            Intrinsics.checkNotNullParameter(uuids, "uuids");
        }

        public static void onTrackAllPresetUuids(DeviceListener deviceListener, DeviceMessageSender server, List<String> tracksUuids) {
            // Only server is checked, so a null tracksUuids list is accepted, whereas
            // onTrackNowPresetUUIDs rejects a null uuids list.
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onTrackColors(DeviceListener deviceListener, DeviceMessageSender server, List<Integer> colors, boolean isNotifyApp) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(colors, "colors");
        }

        public static void onSongParam(DeviceListener deviceListener, DeviceMessageSender server, SongParam songParam, boolean isNotifyApp) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(songParam, "songParam");
        }

        /**
         * This overload takes a QuarolioBleController. The interface's onRequestUUID passes an
         * argument whose static type is DeviceMessageSender, so Java overload resolution binds it
         * to the other onRequestUUID further down, never to this one.
         */
        public static void onRequestUUID(DeviceListener deviceListener, QuarolioBleController server, int sid) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onOTAStatus(DeviceListener deviceListener, QuarolioBleController server, int status) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onModeName(DeviceListener deviceListener, DeviceMessageSender server, String name) {
            Intrinsics.checkNotNullParameter(server, "server");
            // A null name is reported under the label "string".
            Intrinsics.checkNotNullParameter(name, "string");
        }

        public static void onMidiStreamEvt(DeviceListener deviceListener, DeviceMessageSender server, byte start, byte data1) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onMidi(DeviceListener deviceListener, DeviceMessageSender server, byte[] data) {
            Intrinsics.checkNotNullParameter(server, "server");
            // Only the array reference is checked; an empty array passes, and its bytes are not
            // inspected.
            Intrinsics.checkNotNullParameter(data, "bytes");
        }

        public static void onDeviceInfo(DeviceListener deviceListener, DeviceMessageSender deviceMessageSender, QuarolioDeviceInfo quarolioDeviceInfo) {
            Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
            Intrinsics.checkNotNullParameter(quarolioDeviceInfo, "info");
        }

        public static void onLooperPlayState(DeviceListener deviceListener, DeviceMessageSender server, LooperState looperState) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(looperState, "looperState");
        }

        public static void onLooperDispMsg(DeviceListener deviceListener, DeviceMessageSender server, LooperMidiMsg looperMidiMsg) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(looperMidiMsg, "msg");
        }

        public static void onFileTransportStop(DeviceListener deviceListener, DeviceMessageSender server) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onFileSentComplete(DeviceListener deviceListener, DeviceMessageSender server, int sendId, String filePath) {
            Intrinsics.checkNotNullParameter(server, "server");
            // The sendId is not checked. Only a non-null filePath is required, and an empty path
            // string passes.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
        }

        public static void onFileSentFailed(DeviceListener deviceListener, DeviceMessageSender server, int sendId, String filePath, int errorCode) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
        }

        public static void onFileSentSize(DeviceListener deviceListener, DeviceMessageSender server, int sendId, String filePath, long receivedSize, long totalSize) {
            Intrinsics.checkNotNullParameter(server, "server");
            // The sizes are not compared. receivedSize above totalSize, or negative values, pass
            // the default unchanged.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
        }

        public static void onMedoRunningState(DeviceListener deviceListener, DeviceMessageSender server, MedoRunningState medoRunningState, boolean isNotifyApp) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(medoRunningState, "state");
        }

        public static void onAckResult(DeviceListener deviceListener, DeviceMessageSender server, int ackSeqId, byte ackResult) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onBigDataReceiveStart(DeviceListener deviceListener, DeviceMessageSender server, int sourceType, File filePath) {
            Intrinsics.checkNotNullParameter(server, "server");
            // The parameter is a File despite the name filePath. A null file is reported as
            // "file".
            Intrinsics.checkNotNullParameter(filePath, "file");
        }

        public static void onBigDataReceivedSize(DeviceListener deviceListener, DeviceMessageSender server, int sourceType, File filePath, long receivedSize, long totalSize) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(filePath, "file");
        }

        public static void onBigDataReceiveFailed(DeviceListener deviceListener, DeviceMessageSender server) {
            // Only server is checked here. onReceiveFailed, in contrast, also requires a non-null
            // file and msg.
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static int onBigDataReceiveCompleted(DeviceListener deviceListener, DeviceMessageSender server, int sourceType, File outFile) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(outFile, "file");
            // This is the only default with a result. Through the interface, a caller gets 0
            // unless the implementation overrides onBigDataReceiveCompleted.
            return 0;
        }

        public static void onDeviceMode(DeviceListener deviceListener, DeviceMessageSender server, byte mode) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onMedoDeviceSettings(DeviceListener deviceListener, DeviceMessageSender server, MedoDeviceSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
        }

        public static void onFileSendMaxLength(DeviceListener deviceListener, DeviceMessageSender server, int maxLength) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onDeviceFirmwareSku(DeviceListener deviceListener, DeviceMessageSender server, String sku) {
            Intrinsics.checkNotNullParameter(server, "server");
            // A null sku is reported under the label "string", the same label onModeName uses.
            Intrinsics.checkNotNullParameter(sku, "string");
        }

        public static void onFirmwareVersion(DeviceListener deviceListener, DeviceMessageSender server, String version) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(version, "version");
        }

        public static void onBTInfo(DeviceListener deviceListener, DeviceMessageSender server, BluetoothInfo info, boolean isSuccess) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
        }

        /**
         * This is the overload the interface's onRequestUUID calls; like the other overload, it
         * only validates server.
         */
        public static void onRequestUUID(DeviceListener deviceListener, DeviceMessageSender server, int sid) {
            Intrinsics.checkNotNullParameter(server, "server");
        }

        public static void onReceiveFailed(DeviceListener deviceListener, DeviceMessageSender server, int sourceType, File file, String msg) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(file, "file");
            // All three object arguments must be non-null; sourceType is not validated.
            Intrinsics.checkNotNullParameter(msg, "msg");
        }
    }

    /**
     * Each default passes this as the listener argument. An implementation that overrides a
     * callback also replaces the null checks, so the override receives whatever the caller passed,
     * null included.
     */
    default void onAckResult(DeviceMessageSender server, int ackSeqId, byte ackResult) {
        DeviceListenerDefaults.onAckResult(this, server, ackSeqId, ackResult);
    }

    default void onBTInfo(DeviceMessageSender server, BluetoothInfo info, boolean isSuccess) {
        DeviceListenerDefaults.onBTInfo(this, server, info, isSuccess);
    }

    /**
     * The return value reaches whoever reports the completed receive; the default yields 0.
     */
    default int onBigDataReceiveCompleted(DeviceMessageSender server, int sourceType, File file) {
        return DeviceListenerDefaults.onBigDataReceiveCompleted(this, server, sourceType, file);
    }

    default void onBigDataReceiveFailed(DeviceMessageSender server) {
        DeviceListenerDefaults.onBigDataReceiveFailed(this, server);
    }

    default void onBigDataReceiveStart(DeviceMessageSender server, int sourceType, File file) {
        DeviceListenerDefaults.onBigDataReceiveStart(this, server, sourceType, file);
    }

    default void onBigDataReceivedSize(DeviceMessageSender server, int sourceType, File file, long receivedSize, long totalSize) {
        DeviceListenerDefaults.onBigDataReceivedSize(this, server, sourceType, file, receivedSize, totalSize);
    }

    default void onDeviceFirmwareSku(DeviceMessageSender server, String sku) {
        DeviceListenerDefaults.onDeviceFirmwareSku(this, server, sku);
    }

    default void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DeviceListenerDefaults.onDeviceInfo(this, server, info);
    }

    default void onDeviceMode(DeviceMessageSender server, byte mode) {
        DeviceListenerDefaults.onDeviceMode(this, server, mode);
    }

    default void onFileSendMaxLength(DeviceMessageSender server, int maxLength) {
        DeviceListenerDefaults.onFileSendMaxLength(this, server, maxLength);
    }

    default void onFileSentComplete(DeviceMessageSender server, int sendId, String filePath) {
        DeviceListenerDefaults.onFileSentComplete(this, server, sendId, filePath);
    }

    default void onFileSentFailed(DeviceMessageSender server, int sendId, String filePath, int errorCode) {
        DeviceListenerDefaults.onFileSentFailed(this, server, sendId, filePath, errorCode);
    }

    default void onFileSentSize(DeviceMessageSender server, int sendId, String filePath, long sentSize, long totalSize) {
        // The interface names the value sentSize, but it lands in the default's receivedSize
        // parameter by position; no conversion happens.
        DeviceListenerDefaults.onFileSentSize(this, server, sendId, filePath, sentSize, totalSize);
    }

    default void onFileTransportStop(DeviceMessageSender server) {
        DeviceListenerDefaults.onFileTransportStop(this, server);
    }

    default void onFirmwareVersion(DeviceMessageSender server, String version) {
        DeviceListenerDefaults.onFirmwareVersion(this, server, version);
    }

    default void onLooperDispMsg(DeviceMessageSender server, LooperMidiMsg msg) {
        DeviceListenerDefaults.onLooperDispMsg(this, server, msg);
    }

    default void onLooperPlayState(DeviceMessageSender server, LooperState looperState) {
        DeviceListenerDefaults.onLooperPlayState(this, server, looperState);
    }

    default void onMedoDeviceSettings(DeviceMessageSender server, MedoDeviceSettings settings) {
        DeviceListenerDefaults.onMedoDeviceSettings(this, server, settings);
    }

    default void onMedoEVT(DeviceMessageSender server, MedoMsgEVT evt) {
        DeviceListenerDefaults.onMedoEVT(this, server, evt);
    }

    default void onMedoRunningState(DeviceMessageSender server, MedoRunningState state, boolean isNotifyApp) {
        DeviceListenerDefaults.onMedoRunningState(this, server, state, isNotifyApp);
    }

    /**
     * The same byte array reference is passed through; the default neither copies nor reads it.
     */
    default void onMidi(DeviceMessageSender server, byte[] bytes) {
        DeviceListenerDefaults.onMidi(this, server, bytes);
    }

    default void onMidiStreamEvt(DeviceMessageSender server, byte start, byte data1) {
        DeviceListenerDefaults.onMidiStreamEvt(this, server, start, data1);
    }

    default void onModeName(DeviceMessageSender server, String name) {
        DeviceListenerDefaults.onModeName(this, server, name);
    }

    default void onReceiveFailed(DeviceMessageSender server, int sourceType, File file, String msg) {
        DeviceListenerDefaults.onReceiveFailed(this, server, sourceType, file, msg);
    }

    default void onRequestUUID(DeviceMessageSender server, int sid) {
        // The static type of server is DeviceMessageSender, so this call always resolves to the
        // DeviceMessageSender overload of onRequestUUID.
        DeviceListenerDefaults.onRequestUUID(this, server, sid);
    }

    default void onSongParam(DeviceMessageSender server, SongParam songParam, boolean isNotifyApp) {
        DeviceListenerDefaults.onSongParam(this, server, songParam, isNotifyApp);
    }

    default void onTrackAllPresetUuids(DeviceMessageSender server, List<String> tracksUuids) {
        // A null tracksUuids reaches the default and is accepted there.
        DeviceListenerDefaults.onTrackAllPresetUuids(this, server, tracksUuids);
    }

    default void onTrackColors(DeviceMessageSender server, List<Integer> colors, boolean isNotifyApp) {
        DeviceListenerDefaults.onTrackColors(this, server, colors, isNotifyApp);
    }

    default void onTrackNowPresetUUIDs(DeviceMessageSender server, byte trackIndex, List<String> uuids) {
        DeviceListenerDefaults.onTrackNowPresetUUIDs(this, server, trackIndex, uuids);
    }

    default void onTrackParam(DeviceMessageSender server, TrackParam param, boolean isNotifyApp) {
        // The interface parameter param is checked under the label "param"; a null value throws
        // before anything else happens.
        DeviceListenerDefaults.onTrackParam(this, server, param, isNotifyApp);
    }

    default void onTrackStateChanged(DeviceMessageSender server, byte trackId, byte stateEnabled) {
        DeviceListenerDefaults.onTrackStateChanged(this, server, trackId, stateEnabled);
    }

    default void onUpgradeResult(DeviceMessageSender server, byte code) {
        DeviceListenerDefaults.onUpgradeResult(this, server, code);
    }
}
