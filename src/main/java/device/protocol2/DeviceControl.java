/*
 * Extends DeviceController with a fixed three-byte transfer header and a set of static helpers
 * that each take the controller and forward to a DeviceControllerDefaults static. DeviceSession
 * implements its DeviceController overrides by calling these helpers with itself, so this is where
 * a session method is mapped to its default behaviour. Many helpers map to a default under a
 * different name; for example, startSync runs requestDeviceState. DeviceSession answers
 * getTransferBuffer with the shared header.
 */
package device.protocol2;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import device.transfer.DeviceController;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.leff.midi.event.MidiEvent;

public interface DeviceControl extends DeviceController {
    @Override
    byte[] getTransferBuffer();

    public final class DeviceControlDefaults {
        public static final DeviceControlDefaults INSTANCE;
        /**
         * Built once in the static block. getHeader hands out this same array, so a caller that
         * writes into it changes the header for every controller.
         */
        public static final byte[] HEADER;
        static {
            INSTANCE = new DeviceControlDefaults();
            HEADER = new byte[]{0, 0, 0x1A};
        }
        public static final byte[] getHeader() {
            return HEADER;
        }
    }

    /**
     * Holds no state. Each method's first parameter stands in for the receiver, and the non-null
     * checks on file, event and info arguments run before the default is reached.
     */
    public abstract class DeviceControlDelegates {
        public static QuarolioDeviceInfoV2 getDeviceInfo(DeviceControl controller) {
            return DeviceControllerDefaults.getDeviceInfo(controller);
        }
        /**
         * Returns what the default toFileNameBytes builds from the path.
         * DeviceSession.toFileNameBytes calls here, so that default decides the list.
         */
        public static List listFiles(DeviceControl controller, String path) {
            return DeviceControllerDefaults.toFileNameBytes(controller, path);
        }
        public static byte[] getHeader(DeviceControl controller) {
            return DeviceControlDefaults.getHeader();
        }
        /**
         * Runs two steps in this order. Through DeviceSession, requestBatteryLevel leads to
         * requestDeviceState and flush leads to requestSync, so a reset asks for device state
         * before sending the sync request.
         */
        public static void reset(DeviceControl controller) {
            controller.requestBatteryLevel();
            controller.flush();
        }
        public static void setLevel(DeviceControl controller, int level) {
            DeviceControllerDefaults.requestTransferState(controller, level);
        }
        public static void startSync(DeviceControl controller) {
            DeviceControllerDefaults.requestDeviceState(controller);
        }
        public static void stopSync(DeviceControl controller) {
            DeviceControllerDefaults.requestHardwareInfo(controller);
        }
        public static void sendCommand(DeviceControl controller, int commandCode, String filePath) {
            DeviceControllerDefaults.requestFile(controller, commandCode, filePath);
        }
        public static void sendText(DeviceControl controller, int commandCode, String filePath) {
            DeviceControllerDefaults.requestFileList(controller, commandCode, filePath);
        }
        public static void setChannel(DeviceControl controller, int value) {
            DeviceControllerDefaults.requestFirmwareVersion(controller, value);
        }
        public static void requestInfo(DeviceControl controller) {
            DeviceControllerDefaults.requestSync(controller);
        }
        public static void sendFile(DeviceControl controller, int op, String filePath, String fileName, boolean isBinary) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            DeviceControllerDefaults.sendFile(controller, op, filePath, fileName, isBinary);
        }
        public static void sendMidiEvent(DeviceControl controller, MidiEvent midiEvent, boolean highPriority) {
            Intrinsics.checkNotNullParameter(midiEvent, "midiEvent");
            DeviceControllerDefaults.sendStandardMidiEvent(controller, midiEvent, highPriority);
        }
        public static void setDeviceInfo(DeviceControl controller, QuarolioDeviceInfoV2 info) {
            Intrinsics.checkNotNullParameter(info, "info");
            DeviceControllerDefaults.setDeviceInfo(controller, info);
        }
        public static void setSpeed(DeviceControl controller, int speed) {
            DeviceControllerDefaults.sendDeviceIndex(controller, speed);
        }
    }
}
