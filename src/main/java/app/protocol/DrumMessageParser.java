/*
 * Decodes incoming drum device frames into typed values and hands each result to a
 * DrumDeviceAdapter callback. parse reads the command byte and sends packet-type commands to
 * PacketParser. Every other command goes to one decoder per command code. Each decoder reads its
 * payload at fixed offsets: most start at byte 9 and leave out the final byte, or the final two
 * for some string fields. The parser holds no state beyond the shared INSTANCE.
 */
package app.protocol;

import ble.transfer.CipherUtils;

import midi.PlayMidiInfo;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.ObneLioColor;
import com.garlavio.drum.data.DrumRunningState;

import device.protocol.PacketParser;

import app.ext.ContextUtilsKt;

import app.drum2.DrumDeviceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * 数据解析类
 */
public final class DrumMessageParser {

    /**
     * Single shared instance; there is nothing per instance to configure.
     */
    public static final DrumMessageParser INSTANCE = new DrumMessageParser();

    /**
     * 解析方法，决定哪些数据解析，哪些不用解析
     */

    public final void parse(byte[] value, DrumDeviceAdapter callback, boolean isEncoded) {
        // 获取命令字
        byte commandCode = CipherUtils.INSTANCE.getCommandCode(value);

        // 由 PacketParser 负责的命令字交给它解析
        if (CipherUtils.INSTANCE.isPacketCommand(commandCode)) {
            // The isEncoded flag is used only on this path; every other command is decoded from
            // the frame as given. The return keeps a packet command from also reaching the switch
            // below.
            PacketParser.INSTANCE.parsePacket(value, callback, isEncoded);
            return;
        }

        // Each case forwards the whole frame, and the decoder picks its own offsets.
        switch (commandCode) {
            case (byte) 0x3D:
                parseRawPayload(value, callback);
                break;

            case (byte) 0x3E: // 时间戳加上每 3 个字节一组的音符列表
                parseTripleList(value, callback);
                break;

            case (byte) 0x41: // 设备基础信息
                parseDeviceInfo(value, callback);
                break;

            case (byte) 0x43: // 设备设置
                parseDeviceSettings(value, callback);
                break;

            case (byte) 0x45: // 设备运行状态
                parseRunningState(value, callback);
                break;

            case (byte) 0x4A: // 出厂版本信息
                parseFactoryVersion(value, callback);
                break;

            case (byte) 0x4D:
                parseSerial(value, callback);
                break;

            case (byte) 0x33:
                parseBrightnessLevel(value, callback);
                break;

            case (byte) 0x34:
                parseMode(value, callback);
                break;

            case (byte) 0x35:
                parsePan(value, callback);
                break;

            case (byte) 0x36:
                parseVolume(value, callback);
                break;

            case (byte) 0x37:
                parseVelocityCurve(value, callback);
                break;

            case (byte) 0x38: // 灯光颜色列表
                parseLightColors(value, callback);
                break;

            case (byte) 0x3B:
                parseFirmwareName(value, callback);
                break;
            default:
                // Codes not listed here are only logged, and no callback fires.
                logging.Logger.log("parser 其它类型数据，不解析");
            break;

        }

    }

    // 设备基础信息：ID、名称、版本、模式、SKU、序列号
    public final void parseDeviceInfo(byte[] value, DrumDeviceAdapter callback) {
        // Start from placeholder values; any field not set below keeps its constructor value.
        QuarolioDeviceInfo quarolioDeviceInfo = new QuarolioDeviceInfo((byte) 0, null,
                null,  null, null,
                null,  null, null, 0, 511,
                null);

        quarolioDeviceInfo.setId(value[9]);
        // data starts at value[10], so data index n is frame byte n+10, and the final frame byte
        // is excluded; for example, appVersion at data[32..37] is value[42..47].
        List data = ArraysKt.toMutableList(value).subList(10, value.length - 1);
        // 名称以 0 结尾
        final int splitIndex = data.indexOf((byte) 0);

        // The name needs a zero byte in data. With none, indexOf gives -1 and subList(0, -1)
        // throws before any callback.
        quarolioDeviceInfo.setName(new String(CollectionsKt.toByteArray(data.subList(0, splitIndex)), kotlin.text.Charsets.UTF_8));

        // The three version fields are 6 bytes each, with data[38], data[45] and data[52] skipped
        // between them; mode is the single byte data[53], and SKU follows right after it.
        final String appVersion = new String(CollectionsKt.toByteArray(data.subList(32, 38)), kotlin.text.Charsets.UTF_8);
        quarolioDeviceInfo.setAppVersion(appVersion);

        final String bootVersion = new String(CollectionsKt.toByteArray(data.subList(39, 45)), kotlin.text.Charsets.UTF_8);
        quarolioDeviceInfo.setBootVersion(bootVersion);

        final String hwVersion = new String(CollectionsKt.toByteArray(data.subList(46, 52)), kotlin.text.Charsets.UTF_8);
        quarolioDeviceInfo.setHWVersion(hwVersion);

        final String mode = new String(CollectionsKt.toByteArray(data.subList(53, 54)), kotlin.text.Charsets.UTF_8);
        quarolioDeviceInfo.setMode(mode);

        final String sku = new String(CollectionsKt.toByteArray(data.subList(54, 60)), kotlin.text.Charsets.UTF_8);
        quarolioDeviceInfo.setSku(sku);

        // Only the serial read is guarded. A frame too short for data[61..71] logs the error and
        // still reports the info without a serial, while a frame too short for the earlier reads
        // throws out of the method.
        try {
            final String serialNumber = new String(CollectionsKt.toByteArray(data.subList(61, 72)), kotlin.text.Charsets.UTF_8);
            quarolioDeviceInfo.setSerialNumber(serialNumber);
        } catch (Throwable error) {
            logging.Logger.error(error);
        }

        callback.onDeviceInfo(quarolioDeviceInfo);
    }

    // 灯光颜色列表，每 2 个字节一组
    public final void parseLightColors(byte[] value, DrumDeviceAdapter callback) {
        // Colors come in byte pairs, from value[9] up to but not including the last byte.
        List presetValue = ArraysKt.toMutableList(value).subList(9, value.length - 1);

        // Integer division drops an odd trailing byte, so 5 payload bytes give 2 colors.
        int presetsLength = presetValue.size() / 2;
        List presets = new ArrayList();

        for (int i = 0; i < presetsLength; i++) {
            presets.add(new ObneLioColor(((Number) presetValue.get(i * 2)).byteValue(),
                    ((Number) presetValue.get((i * 2) + 1)).byteValue()));

        }
        callback.setPresets(presets);
    }

    public final void parseFirmwareName(byte[] value, DrumDeviceAdapter callback) {
        // The string runs from value[9] and stops before the last two bytes; a 12-byte frame
        // yields one byte, value[9].
        final String firmwareName = new String(CollectionsKt.toByteArray(ArraysKt.toMutableList(value).subList(9, value.length - 2)), kotlin.text.Charsets.UTF_8);
        callback.setFirmwareName(firmwareName);
    }

    public final void parseSerial(byte[] value, DrumDeviceAdapter callback) {
        final String serial = new String(CollectionsKt.toByteArray(ArraysKt.toMutableList(value).subList(9, value.length - 2)), kotlin.text.Charsets.UTF_8);
        callback.setSerial(serial);
    }

    public final void parseVelocityCurve(byte[] value, DrumDeviceAdapter callback) {
        // Single-value replies carry the value in the second-to-last byte; volume, pan, brightness
        // and mode read the same position.
        callback.setVelocityCurve(value[value.length - 2]);
    }

    // 出厂版本信息
    public final void parseFactoryVersion(byte[] value, DrumDeviceAdapter callback) {
        // Offsets are absolute frame indices: name value[9..19] (11 bytes), version value[21..26]
        // (6 bytes), info value[28]; bytes 20 and 27 are skipped.
        final List data = ArraysKt.toMutableList(value);

        final String deviceName = new String(CollectionsKt.toByteArray(data.subList(9, 20)), kotlin.text.Charsets.UTF_8);

        final String deviceVersion = new String(CollectionsKt.toByteArray(data.subList(21, 27)), kotlin.text.Charsets.UTF_8);

        final byte infoByte = ((Number) data.get(28)).byteValue();

        final DrumFactoryVersionInfo versionInfo = new DrumFactoryVersionInfo(deviceName, deviceVersion, infoByte);
        callback.setVersionInfo(versionInfo);
    }

    public final void parseVolume(byte[] value, DrumDeviceAdapter callback) {
        byte lastByte = value[value.length - 2];
        callback.setVolume(lastByte);
    }

    public final void parsePan(byte[] value, DrumDeviceAdapter callback) {
        byte lastByte = value[value.length - 2];
        callback.setPan(lastByte);
    }

    public final void parseRawPayload(byte[] value, DrumDeviceAdapter callback) {
        // The list handed on is a subList view over a fresh copy of the frame, from value[9] to
        // before the last byte, and is not decoded further.
        List kitList = ArraysKt.toMutableList(value).subList(9, value.length - 1);
        callback.setKitList(kitList);
    }

    // 前 4 个字节为时间戳，之后每 3 个字节为一个音符
    public final void parseTripleList(byte[] value, DrumDeviceAdapter callback) {
        // The 4 timestamp bytes value[9..12] are combined by CipherUtils into a long.
        final long timeStamp = CipherUtils.INSTANCE.bytesToLong(new byte[]{value[9], value[10], value[11], value[12]});
        List data = ArraysKt.toMutableList(value).subList(13, value.length - 1);
        // Each note is 3 bytes starting at value[13]; leftover bytes are dropped, so 8 payload
        // bytes give 2 notes.
        final int length = data.size() / 3;

        List midiNotes = new ArrayList();

        for (int i = 0; i < length; i++) {
            midiNotes.add(new PlayMidiInfo.MidiNote(
                    ((Number) data.get(i * 3)).byteValue(),
                    ((Number) data.get((i * 3) + 1)).byteValue(),
                    ((Number) data.get((i * 3) + 2)).byteValue()
            ));
        }

        // The cast keeps only the low 32 bits of the long timestamp.
        PlayMidiInfo playMidiInfo = new PlayMidiInfo((int) timeStamp, midiNotes);
        callback.setCallback(playMidiInfo);
    }

    public final void parseRunningState(byte[] value, DrumDeviceAdapter callback) {
        // The bytes are boxed as signed Byte values, so bytes 1 and 2 format as "v1.2", and a byte
        // of 0x80 prints as -128. The six state bytes value[9..14] go to the constructor in order.
        final String versionString = String.format("v%s.%s", Arrays.copyOf(new Object[]{value[15], value[16]}, 2));
        DrumRunningState drumRunningState = new DrumRunningState(value[9], value[10],
                value[11], value[12], value[13], value[14],
                versionString);

        callback.setRunningState(drumRunningState);
    }

    public final void parseDeviceSettings(byte[] value, DrumDeviceAdapter callback) {
        // data index n is frame byte n+9, with the final byte excluded, so data has length minus
        // 10 entries.
        List data = ArraysKt.toMutableList(value).subList(9, value.length - 1);
        // Placeholder values; each setter below replaces the field it names.
        DrumDeviceSettings drumDeviceSettings = new DrumDeviceSettings((byte) 0, (byte) 0, (byte) 0,
                null, (byte) 0, null, null, 127, null);

        drumDeviceSettings.setSpeakerVolume(((Number) data.get(0)).byteValue());
        drumDeviceSettings.setLightEnable(((Number) data.get(1)).byteValue());
        drumDeviceSettings.setLightEffects(((Number) data.get(2)).byteValue());
        // Drum color takes data[3..13] (11 bytes) and MIDI code data[15..42] (28 bytes). data
        // therefore needs at least 43 entries, which means a frame of at least 53 bytes.
        drumDeviceSettings.setDrumColor(CollectionsKt.toByteArray(data.subList(3, 14)));
        drumDeviceSettings.setMidiChannel(((Number) data.get(14)).byteValue());
        drumDeviceSettings.setMidiCode(CollectionsKt.toByteArray(data.subList(15, 43)));
        // Name bytes run from data[43] to the end and pass through subListUntilZero before UTF-8
        // decoding.
        drumDeviceSettings
                .setBtBroadcastName(new String(CollectionsKt.toByteArray(ContextUtilsKt.subListUntilZero(data.subList(43, data.size()))), kotlin.text.Charsets.UTF_8));

        callback.setSettings(drumDeviceSettings);
    }

    public final void parseBrightnessLevel(byte[] value, DrumDeviceAdapter callback) {
        byte lastByte = value[value.length - 2];
        callback.setBrightnessLevel(lastByte);
    }

    public final void parseMode(byte[] value, DrumDeviceAdapter callback) {
        byte lastByte = value[value.length - 2];
        callback.setMode(lastByte);
    }

}
