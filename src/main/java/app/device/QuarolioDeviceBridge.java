/*
 * Defines what a Quarolio device connection exposes: a packet sender, a key, device info, reset
 * and file sending. It also holds static helpers that build fixed packets and queue them on the
 * bridge's sender. Each helper asks the bridge for its sender and does nothing if that is null.
 * Otherwise it builds a packet with CipherUtils and the default key, then queues it with the same
 * addSendMsg arguments. QuarolioBleDevice and QuarolioBleDeviceOta forward their own methods to
 * these helpers.
 */
package app.device;

import com.garlavio.device.data.QuarolioDeviceInfo;

import org.jetbrains.annotations.NotNull;

import app.transfer.CommonSendPacket;
import ble.transfer.CipherUtils;
import ble.transfer.PacketSender;

public interface QuarolioDeviceBridge {
    void sendReset();

    @NotNull byte[] getKeyBytes();

    void sendFile(int fileType, String filePath, String fileName, boolean compress);

    PacketSender getMessageSender();

    QuarolioDeviceInfo getDeviceInfo();

    /**
     * Helpers are static and take the bridge as an argument, so implementers call them from their
     * own overrides.
     */
    abstract class QuarolioDeviceDefaults {
        public static void sendPing(QuarolioDeviceBridge bridge, int timeout) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                // The two numbers in each helper come in pairs where the second is one more than
                // the first: 8 and 9 here, 2 and 3 for query, 6 and 7, 76 and 77, 64 and 65.
                CommonSendPacket packet = CipherUtils.instance.buildPacket(
                        (short) 8, new byte[]{}, 3000, 9, QuarolioDeviceBridge.Constants.getDefaultKey());
                PacketSender.addSendMsg(sender, packet, false, 2, null);
            }
        }

        public static void sendQuery(QuarolioDeviceBridge bridge) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                CommonSendPacket packet = CipherUtils.instance.buildPacket(
                        (short) 2, new byte[]{}, 500, 3, QuarolioDeviceBridge.Constants.getDefaultKey());
                PacketSender.addSendMsg(sender, packet, false, 2, null);
            }
        }

        public static void sendFileData(QuarolioDeviceBridge bridge, int fileType,
                                        String filePath, String fileName, boolean compress) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                // All four arguments are passed unchanged to the sender's own sendFile.
                sender.sendFile(fileType, filePath, fileName, compress);
            }
        }

        public static void sendPowerOff(QuarolioDeviceBridge bridge) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                // This form of buildPacket takes CipherUtils.instance explicitly and two extra
                // trailing arguments, 4 and null; power off and reset use it.
                CommonSendPacket packet = CipherUtils.buildPacket(CipherUtils.instance,
                        (short) 6, new byte[]{}, 0, 7, QuarolioDeviceBridge.Constants.getDefaultKey(), 4, (Object) null);
                PacketSender.addSendMsg(sender, packet, false, 2, null);
            }
        }

        public static void sendReset(QuarolioDeviceBridge bridge) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                CommonSendPacket packet = CipherUtils.buildPacket(
                        CipherUtils.instance, (short) 76, new byte[]{}, 0, 77,
                        QuarolioDeviceBridge.Constants.getDefaultKey(), 4, (Object) null);
                PacketSender.addSendMsg(sender, packet, false, 2, null);
            }
        }

        /**
         * The bridge argument is ignored, and the array itself is returned, so writing into it
         * changes the key for every packet built afterwards.
         */
        public static byte[] getKey(QuarolioDeviceBridge bridge) {
            return QuarolioDeviceBridge.Constants.getDefaultKey();
        }

        public static void sendStop(QuarolioDeviceBridge bridge) {
            PacketSender sender = bridge.getMessageSender();
            if (sender != null) {
                // Stop is the only helper here with a non-empty payload, a single 0 byte.
                CommonSendPacket packet = CipherUtils.instance.buildPacket(
                        (short) 64, new byte[]{0}, 2000, 65, QuarolioDeviceBridge.Constants.getDefaultKey());
                PacketSender.addSendMsg(sender, packet, false, 2, null);
            }
        }
    }

    final class Constants {
        @NotNull
        public static final byte[] DEFAULT_KEY = new byte[]{0, 0, 13};
        public static final Constants INSTANCE = new Constants();

        @NotNull
        public static byte[] getDefaultKey() {
            return DEFAULT_KEY;
        }
    }
}
