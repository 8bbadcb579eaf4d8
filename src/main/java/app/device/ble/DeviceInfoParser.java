/*
 * Decodes device-info packets into a QuarolioDeviceInfoV2 by fixed byte offsets. It also routes
 * other packets: channel MIDI messages are parsed here and handed to onFileData, and anything else
 * goes to DevicePacketCodec after a log line.
 */
package app.device.ble;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.midi.MidiParser;
import app.transfer.CommonSendPacket;

import device.transfer.DeviceParseCallback;
import device.transfer.DevicePacketCodec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DeviceInfoParser extends DevicePacketCodec {

    @Override
    public void parseDeviceInfo(byte[] value, DeviceParseCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The mask 16383 has its low 14 bits set, so every constructor argument takes its default
        // and the nulls passed are ignored.
        QuarolioDeviceInfoV2 quarolioDeviceInfoV2 = new QuarolioDeviceInfoV2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
        // Bytes 9 to 40 (32 bytes, end index exclusive) hold the name. Zero bytes are removed
        // wherever they occur, not only at the end, before UTF-8 decoding, and an array shorter
        // than 41 bytes makes copyOfRange throw.
        List<Byte> byteList = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 9, 41));
        CollectionsKt.removeAll(byteList, NameByteFilter.INSTANCE);
        quarolioDeviceInfoV2.setName(new String(CollectionsKt.toByteArray(byteList), Charsets.UTF_8));
        quarolioDeviceInfoV2.setHWVersion(readString(41, value));
        quarolioDeviceInfoV2.setSku(readString(48, value));
        // Bytes 55 to 74, 20 in all, hold the serial number, with zero bytes dropped as for the
        // name.
        List<Byte> byteList2 = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 55, 75));
        CollectionsKt.removeAll(byteList2, SerialByteFilter.INSTANCE);
        quarolioDeviceInfoV2.setSerialNumber(new String(CollectionsKt.toByteArray(byteList2), Charsets.UTF_8));
        List<Byte> byteList3 = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 75, 76));
        // Byte 75 alone is the mode; a zero byte becomes an empty string.
        CollectionsKt.removeAll(byteList3, ModeByteFilter.INSTANCE);
        quarolioDeviceInfoV2.setMode(new String(CollectionsKt.toByteArray(byteList3), Charsets.UTF_8));
        quarolioDeviceInfoV2.setDreamAppVersion(readString(76, value));
        callback.onDeviceInfo(quarolioDeviceInfoV2);
    }

    @Override
    public void parse(byte[] value, DeviceParseCallback callback, CommonSendPacket sendPacket, boolean z) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        MidiParser midiParser = MidiParser.INSTANCE;
        if (midiParser.isChannelStatus(value) && !midiParser.isSysExStart(value)) {
            callback.onFileData(midiParser.parseBytes(value, z));
        } else {
            logging.Logger.LogWriter logWriter = logging.Logger.INSTANCE;
            logWriter.log("parser:" + (int) getCommand(value));

            // This branch only logs, and the command value is read and discarded; super.parse runs
            // for every non-MIDI packet either way.
            if (callback instanceof AbstractDataCallback) {
                getCommand(value);
                logWriter.log("parser 其它类型数据，不解析");
            }
            super.parse(value, callback, sendPacket, z);
        }
    }

    @Override
    public void handleSendResult(byte[] value, CommonSendPacket sendPacket, DeviceParseCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.handleSendResult(value, sendPacket, callback);
    }
}
