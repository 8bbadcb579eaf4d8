/*
 * Extends the device controller contract with one fixed probe packet and a set of static helpers
 * that the implementing connection classes call to carry out each controller operation. Almost
 * every helper forwards to DeviceControllerDefaults under a different name, for example
 * prepareBurn calls requestBatteryLevel and setPayloadSize calls sendDeviceIndex, so follow the
 * call rather than the helper's name. reconnect is the only helper that chains several requests.
 */
package app.device.ble;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceController;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface BleDeviceApi extends DeviceController {

    @Override
    byte[] getTransferBuffer();

    final class PingCommand {

        public static final PingCommand INSTANCE = new PingCommand();
        /**
         * This is one shared array: getPingBytes, getProbeBytes and both connection classes'
         * getTransferBuffer hand out this same instance.
         */
        public static final byte[] PING_BYTES = new byte[]{0x00, 0x00, 0x14};

        public static final byte[] getPingBytes() {
            return PING_BYTES;
        }
    }

    abstract class DeviceApiDefaults {
        /**
         * Issues four requests in order through the interface, so each one runs the
         * implementation's override. In both connection classes requestReset ends in
         * DeviceControllerDefaults.requestBatteryLevel, and requestBatteryLevel ends in
         * requestDeviceState. It is reached from retryConnection, and so from onKeepAlive.
         */
        public static void reconnect(final BleDeviceApi bleDeviceApi) {
            bleDeviceApi.requestHardwareInfo();
            bleDeviceApi.requestReset();
            // mask 1: the int argument takes its default value
            DeviceControllerDefaults.requestFirmwareVersion$default(bleDeviceApi, 0, 1, null);
            bleDeviceApi.requestBatteryLevel();
        }

        public static QuarolioDeviceInfoV2 readDeviceInfo(final BleDeviceApi bleDeviceApi) {
            return DeviceControllerDefaults.getDeviceInfo(bleDeviceApi);
        }

        public static List queryList(final BleDeviceApi bleDeviceApi, final String s) {
            return DeviceControllerDefaults.toFileNameBytes(bleDeviceApi, s);
        }

        public static byte[] getProbeBytes(final BleDeviceApi bleDeviceApi) {
            return PingCommand.getPingBytes();
        }

        /**
         * Reached from setLedMode in the connection classes; the state value is passed unchanged
         * to requestTransferState.
         */
        public static void setConnectionState(final BleDeviceApi bleDeviceApi, final int n) {
            DeviceControllerDefaults.requestTransferState(bleDeviceApi, n);
        }

        public static void onConnected(final BleDeviceApi bleDeviceApi) {
            DeviceControllerDefaults.requestDeviceState(bleDeviceApi);
        }

        public static void resetState(final BleDeviceApi bleDeviceApi) {
            DeviceControllerDefaults.requestHardwareInfo(bleDeviceApi);
        }

        public static void onRequestResult(final BleDeviceApi bleDeviceApi, final int n, final String s) {
            DeviceControllerDefaults.requestFile(bleDeviceApi, n, s);
        }

        public static void onStatusReport(final BleDeviceApi bleDeviceApi, final int n, final String s) {
            DeviceControllerDefaults.requestFileList(bleDeviceApi, n, s);
        }

        public static void onStateChanged(final BleDeviceApi bleDeviceApi, final int n) {
            DeviceControllerDefaults.requestFirmwareVersion(bleDeviceApi, n);
        }

        public static void prepareBurn(final BleDeviceApi bleDeviceApi) {
            DeviceControllerDefaults.requestBatteryLevel(bleDeviceApi);
        }

        /**
         * Both strings are checked for null before anything is sent, so a null path or name fails
         * here rather than inside the transfer.
         */
        public static void sendFile(final BleDeviceApi bleDeviceApi, final int n, final String s, final String s2, final boolean b) {
            Intrinsics.checkNotNullParameter(s, "filePath");
            Intrinsics.checkNotNullParameter(s2, "fileName");
            DeviceControllerDefaults.sendFile(bleDeviceApi, n, s, s2, b);
        }

        public static void sendMidiEvent(final BleDeviceApi bleDeviceApi, final com.leff.midi.event.MidiEvent midiEvent, final boolean b) {
            Intrinsics.checkNotNullParameter(midiEvent, "midiEvent");
            DeviceControllerDefaults.sendStandardMidiEvent(bleDeviceApi, midiEvent, b);
        }

        public static void onDeviceInfo(final BleDeviceApi bleDeviceApi, final QuarolioDeviceInfoV2 quarolioDeviceInfoV2) {
            Intrinsics.checkNotNullParameter(quarolioDeviceInfoV2, "info");
            DeviceControllerDefaults.setDeviceInfo(bleDeviceApi, quarolioDeviceInfoV2);
        }

        public static void setPayloadSize(final BleDeviceApi bleDeviceApi, final int n) {
            DeviceControllerDefaults.sendDeviceIndex(bleDeviceApi, n);
        }

        /**
         * Only the version string is null-checked and the byte goes through unchanged.
         * BleDeviceConnection does not use this helper; it stores the version itself when the byte
         * is 0.
         */
        public static void onVersionResult(final BleDeviceApi bleDeviceApi, final byte b, final String s) {
            Intrinsics.checkNotNullParameter(s, "version");
            DeviceControllerDefaults.onVersionReceived(bleDeviceApi, b, s);
        }
    }
}
