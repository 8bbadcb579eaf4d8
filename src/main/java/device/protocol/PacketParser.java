/*
 * Decodes packets received from a device and reports them through a DeviceEventSource. parsePacket
 * reads the packet type and dispatches types 1, 3, 5, 7, 9 and 65 to one parser each, logging and
 * dropping any other type. Each parser returns silently on null or too short input. It then
 * extracts its fields at fixed byte positions and calls a single callback method.
 */
package device.protocol;

import com.garlavio.device.data.QuarolioDeviceInfo;

import app.config.ByteConverter;

import ble.transfer.CipherUtils;
import ble.transfer.DeviceEventSource;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Charsets;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * @description 设备包协议解析器
 */
public final class PacketParser {

    public static final PacketParser INSTANCE = new PacketParser();

    public final void parsePacket(byte[] value, DeviceEventSource callback, boolean flag) {
        logging.Logger.log("parser:" + ((int) CipherUtils.INSTANCE.getPacketType(value)));
        byte packetType = CipherUtils.INSTANCE.getPacketType(value);
        if (packetType == 1) {
            parseSkuPacket(value, callback);
            return;
        }
        if (packetType == 3) {
            parseStatusPacket(value, callback);
            return;
        }
        if (packetType == 5) {
            parseErrorPacket(value, callback);
            return;
        }
        if (packetType == 7) {
            parseTextPacket(value, callback);
        } else if (packetType == 9) {
            parseVersionPacket(value, callback);
        } else if (packetType != 65) {
            logging.Logger.log("parser 其它类型数据，不解析");
        } else {
            parseDeviceInfoPacket(value, callback);
        }
    }

    public final void parseSkuPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 12) {
            return;
        }
        // The decrypted packet is converted to an int for the SKU, and the raw byte at index 11 is
        // passed alongside it.
        callback.onSku(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CipherUtils.INSTANCE.decrypt(value), false, 2, null), value[11]);
    }

    public final void parseVersionPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 13) {
            return;
        }
        byte id = value[9];
        // Bytes 10 to 12 are printed as signed decimal numbers, so 1, 2, 3 gives v1.2.3.
        String version = String.format("v%s.%s.%s", Arrays.copyOf(new Object[]{Byte.valueOf(value[10]), Byte.valueOf(value[11]), Byte.valueOf(value[12])}, 3));
        callback.onVersion(id, version);
    }

    public final void parseDeviceInfoPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 71) {
            return;
        }
        QuarolioDeviceInfo quarolioDeviceInfo = new QuarolioDeviceInfo((byte) 0, null, null, null, null, null, null, null, 0, 511, null);
        quarolioDeviceInfo.setId(value[9]);
        // The view starts at index 10 and drops the final byte. The minimum length of 71 makes it
        // exactly 60 bytes, enough for every field read up to the SKU.
        List subList = ArraysKt.toMutableList(value).subList(10, value.length - 1);
        int nameEnd = subList.indexOf((byte) 0);
        // A name with no zero terminator in that region stops parsing with no callback.
        if (nameEnd < 0) {
            return;
        }
        quarolioDeviceInfo.setName(new String(CollectionsKt.toByteArray(subList.subList(0, nameEnd)), Charsets.UTF_8));
        // Positions from here on are relative to index 10 and do not depend on the name's length.
        quarolioDeviceInfo.setAppVersion(new String(CollectionsKt.toByteArray(subList.subList(32, 38)), Charsets.UTF_8));
        quarolioDeviceInfo.setBootVersion(new String(CollectionsKt.toByteArray(subList.subList(39, 45)), Charsets.UTF_8));
        quarolioDeviceInfo.setHWVersion(new String(CollectionsKt.toByteArray(subList.subList(46, 52)), Charsets.UTF_8));
        quarolioDeviceInfo.setMode(new String(CollectionsKt.toByteArray(subList.subList(53, 54)), Charsets.UTF_8));
        quarolioDeviceInfo.setSku(new String(CollectionsKt.toByteArray(subList.subList(54, 60)), Charsets.UTF_8));
        try {
            // The serial number needs 72 bytes in the view, so packets shorter than 83 bytes throw
            // here. The error is logged, and the info is still reported without the serial number
            // being set.
            quarolioDeviceInfo.setSerialNumber(new String(CollectionsKt.toByteArray(subList.subList(61, 72)), Charsets.UTF_8));
        } catch (Throwable e) {
            logging.Logger.error(e);
        }
        callback.onDeviceInfo(quarolioDeviceInfo);
    }

    public final void parseTextPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 11) {
            return;
        }
        // The text runs from index 9 up to but excluding the last two bytes, so an 11-byte packet
        // yields an empty string.
        callback.onText(new String(CollectionsKt.toByteArray(ArraysKt.toMutableList(value).subList(9, value.length - 2)), Charsets.UTF_8));
    }

    public final void parseStatusPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 2) {
            return;
        }
        // The status is the second-to-last byte.
        callback.onStatus(value[value.length - 2]);
    }

    public final void parseErrorPacket(byte[] value, DeviceEventSource callback) {
        if (value == null || value.length < 11) {
            return;
        }
        callback.onError(new String(CollectionsKt.toByteArray(ArraysKt.toMutableList(value).subList(9, value.length - 2)), Charsets.UTF_8));
    }
}
