/*
 * Decodes raw device packets into settings objects and routes them to a callback. parse drops MIDI
 * channel messages and reads the command code with getCommand. For a DevicePacketListener it
 * dispatches nine codes to the parseX methods, each of which checks the length with hasBytes,
 * reads fields starting at index 9 and calls one listener hook. A packet too short for its
 * required fields is logged and dropped with no callback. Every other packet, and every packet for
 * a plain DeviceParseCallback, goes to the DevicePacketCodec implementation. handleSendResult and
 * parseDeviceInfo replace the codec's handling of file-transfer replies and of the device-info
 * packet.
 */
package app.device3;

import ble.transfer.CipherUtils;
import app.chord.SystemSettingsParser;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKDrumStyle;
import com.garlavio.flowkey.data.FKStyleSettings;
import app.config.ByteConverter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import logging.Logger;
import app.midi.MidiParser;
import org.jetbrains.annotations.NotNull;
import app.transfer.CommonSendPacket;
import midi.ChunkedDataSource;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.IntPair;
import app.settings.MetronomeSettings;
import app.settings.NoteEvent;
import app.settings.RunningState;
import device.transfer.DeviceParseCallback;
import device.transfer.DevicePacketCodec;

/**
 * 设备包解析器
 */
public final class DevicePacketParser extends DevicePacketCodec {


    /**
     * 解析琴键曲谱数据：速度、音色、等级、tick 与按键列表
     */
    public final void parseNoteList(byte[] value, DevicePacketListener listener) {
        // Requires at least 14 bytes, because the five header fields sit at indices 9 to 13.
        if (!hasBytes(value, 9, 5)) {
            logShortPacket("parseNoteList", value);
            return;
        }

        int startIndex = 9; // 9-13
        byte bpm = value[startIndex];
        byte instrument = value[startIndex + 1];
        byte level = value[startIndex + 2];
        byte[] ticksArray = new byte[]
                {value[startIndex + 3], value[startIndex + 4]};
        // The tick comes from bytes 12 and 13; every multi-byte field in this class passes the
        // same false flag to ByteConverter.
        int tick = (int) ByteConverter.INSTANCE.bytesToInt(ticksArray, false);

        List<Integer> keyList = new ArrayList<>();

        startIndex += 5;
        // Every byte from index 14 to the end is a key, so a packet of exactly 14 bytes yields an
        // empty key list rather than an error.
        List<Byte> keyByteList = ArraysKt.toList(
                ArraysKt.copyOfRange(value, startIndex, value.length)
        );

        ArrayList<Integer> notNulList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyByteList, 10));
        for (Number aByte : keyByteList) {
            // Widening keeps the sign, so a key byte 0x90 becomes -112, not 144.
            notNulList.add(((int) aByte.byteValue()));
        }

        keyList.addAll(notNulList);

        NoteEvent result = new NoteEvent(bpm, instrument, level, tick, keyList);
        listener.onNoteList(result);
    }

    public final void parseMixSettings(byte[] value, DevicePacketListener listener) {
        // Needs 19 bytes: nine fields spread over indices 9 to 18, with bpm taking two of them.
        if (!hasBytes(value, 9, 10)) {
            logShortPacket("parseMixSettings", value);
            return;
        }
        int startIndex = 9;
        byte mixVolume = value[startIndex]; // 混音音量
        short bpm = ByteConverter.INSTANCE.bytesToShort(new byte[]
                {value[startIndex + 1], value[startIndex + 2]}, false); // 两个字节 bpm
        byte pitchLockMode = value[startIndex + 3]; // 音高锁定模式
        byte realTimeKey = value[startIndex + 4]; // 实时音高锁定的key
        byte bassVolume = value[startIndex + 5]; // 低音鼓音量
        byte style = value[startIndex + 6]; // playStyle
        byte burst = value[startIndex + 7]; // playBurst
        byte reverb = value[startIndex + 8];
        byte checkLevel = value[startIndex + 9]; // checkLevel 弹琴评级

        ChordSoundSettings settings = new ChordSoundSettings(mixVolume, bpm, pitchLockMode, realTimeKey,
                bassVolume, style, burst, reverb, checkLevel);
        listener.onMixSettings(settings);
    }

    public final void parseSwitchState(byte[] value, DevicePacketListener listener) {
        if (!hasBytes(value, 9, 5)) {
            logShortPacket("parseSwitchState", value);
            return;
        }
        int startIndex = 9;
        // The tab argument is always 0. This packet carries only the type at index 9 and a
        // four-byte song index at 10 to 13, both covered by the 14-byte check.
        byte tab = 0;

        byte type = ((byte) value[startIndex]);
        int index = 10;
        byte[] indexArray = ArraysKt.copyOfRange(value, index, index + 4);
        int songIndex = (int) ByteConverter.INSTANCE.bytesToInt(indexArray, false);

        listener.onSwitchState(tab, type, songIndex);
    }

    public final void parseKeyData(byte[] value, DevicePacketListener listener) {
        // Needs 22 bytes because action is read from index 21; keys are the eleven bytes 9 to 19,
        // and byte 20 is skipped.
        if (!hasBytes(value, 9, 13)) {
            logShortPacket("parseKeyData", value);
            return;
        }
        int firstIndex = 9;
        byte[] keys = ArraysKt.copyOfRange(value, firstIndex, 20);
        byte action = (byte) value[20 + 1];

        listener.onKeys(keys, action);
    }

    public final void parseSimpleSetting(byte[] value, DevicePacketListener listener) {
        if (!hasBytes(value, 9, 3)) {
            logShortPacket("parseSimpleSetting", value);
            return;
        }
        int firstIndex = 9;
        // Byte 9 is not read; the pair is built from bytes 10 and 11, which is why three bytes
        // from index 9 are required.
        byte number = value[firstIndex + 1];
        byte index = value[firstIndex + 2];

        listener.onSimpleSetting(new IntPair(number, index));
    }


    public final void parseFlags(byte[] value, DevicePacketListener listener) {
        if (!hasBytes(value, 9, 6)) {
            logShortPacket("parseFlags", value);
            return;
        }
        int firstIndex = 9;
        // Only a byte equal to 1 counts as true; 0, 2 or any other value gives false.
        boolean isQuarter = value[firstIndex] == 1;
        boolean ticking = value[firstIndex + 1] == 1;
        short bpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[firstIndex + 2], value[firstIndex + 3]}, false);
        byte numerator = value[firstIndex + 4];
        byte denominator = value[firstIndex + 5];
        listener.onFlagSettings(new MetronomeSettings(isQuarter, ticking, bpm, numerator, denominator));
    }

    public final void parseBatteryState(byte[] value, DevicePacketListener listener) {
        if (!hasBytes(value, 9, 7)) {
            logShortPacket("parseBatteryState", value);
            return;
        }
        // Stays 0 for a 16- or 17-byte packet, where a message is logged; from 18 bytes on, index
        // 16 supplies the eighth field.
        byte reserved = 0;
        // 最后一个索引为16时为旧版本包长度，否则使用新版本包长度
        if (value.length <= 17) {
            Logger.INSTANCE.log("\u65e7\u7248\u672c\uff0c\u6ca1\u6709\u7535\u6c60\u7535\u91cf\u5b57\u6bb5");
        } else {
            reserved = value[16];
        }
        // The first seven fields come from indices 9 to 15, which the 16-byte minimum guarantees.
        RunningState state = new RunningState(value[9], value[10], value[11], value[12], value[13], value[14], value[15], reserved);
        listener.onBatteryState(state);
    }


    /**
     * 数据包的取值为从指定位置开始的数据 (解析 FKStyleSettings)
     */
    public final void parseStyleSettings(byte[] value, DevicePacketListener listener) {
        // Checks for 17 bytes so that the fixed header at 9 to 15 and the first byte of the first
        // string, at 16, both exist.
        if (!hasBytes(value, 9, 8)) {
            logShortPacket("parseStyleSettings", value);
            return;
        }

        int startIndex = 9;
        // Top-level bpm comes from bytes 9 and 10. The first rhythm's type, bpm, numerator and
        // denominator follow at 11, 12 to 13, 14 and 15.
        short bpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[startIndex], value[startIndex + 1]}, false);
        byte type = value[startIndex + 2];
        short fbpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[startIndex + 3], value[startIndex + 4]}, false);
        byte mNo = value[startIndex + 5];
        byte deno = value[startIndex + 6];

        Pair<Integer, String> r1 = SystemSettingsParser.INSTANCE.readCString(value, 16);
        int offset = r1.getFirst();
        String mid = r1.getSecond();

        FKChordStyle rhythm1 = new FKChordStyle(type, fbpm, mNo, deno, mid);
        // From here on, offsets move with string lengths: each section starts one past the
        // position readCString returned for the previous string. A rhythm section needs six bytes:
        // type, two-byte bpm, numerator, denominator, then the start of its string.
        startIndex = offset + 1;
        if (!hasBytes(value, startIndex, 6)) {
            logShortPacket("parseStyleSettings", value);
            return;
        }
        type = value[startIndex];
        fbpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[startIndex + 1], value[startIndex + 2]}, false);
        mNo = value[startIndex + 3];
        deno = value[startIndex + 4];

        Pair<Integer, String> r2 = SystemSettingsParser.INSTANCE.readCString(value, startIndex + 5);
        offset = r2.getFirst();

        FKChordStyle rhythm2 = new FKChordStyle(type, fbpm, mNo, deno, r2.getSecond());
        FKDrumStyle drumStyle1 = new FKDrumStyle();

        // A drum section has no type byte, so it needs five bytes: two-byte bpm, numerator,
        // denominator and the start of its string.
        startIndex = offset + 1;
        // If any required section is short, the whole packet is dropped without a callback.
        if (!hasBytes(value, startIndex, 5)) {
            logShortPacket("parseStyleSettings", value);
            return;
        }
        fbpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[startIndex], value[startIndex + 1]}, false);
        mNo = value[startIndex + 2];
        deno = value[startIndex + 3];
        Pair<Integer, String> r3 = SystemSettingsParser.INSTANCE.readCString(value, startIndex + 4);
        offset = r3.getFirst();
        drumStyle1.setBpm(fbpm);
        drumStyle1.setMeterNumerator(mNo);
        drumStyle1.setMeterDenominator(deno);
        drumStyle1.setDrumBassStyleFileName(r3.getSecond());

        startIndex = offset + 1;
        // The second drum section is optional. When fewer than five bytes remain, or the start is
        // at or past the last index, the settings go out with drumStyle2 null instead of being
        // dropped.
        if (startIndex >= (value.length - 1) || !hasBytes(value, startIndex, 5)) {
            Logger.INSTANCE.log("parserStyle: startIndex >= value.size, return");
            FKStyleSettings styleSettings = new FKStyleSettings(bpm, rhythm1,
                    rhythm2, drumStyle1, null, null);
            listener.onStyleSettings(styleSettings);
            return;
        }
        FKDrumStyle drumStyle2 = new FKDrumStyle();
        fbpm = ByteConverter.INSTANCE.bytesToShort(new byte[]{value[startIndex], value[startIndex + 1]}, false);
        mNo = value[startIndex + 2];
        deno = value[startIndex + 3];
        Pair<Integer, String> r4 = SystemSettingsParser.INSTANCE.readCString(value, startIndex + 4);
        drumStyle2.setBpm(fbpm);
        drumStyle2.setMeterNumerator(mNo);
        drumStyle2.setMeterDenominator(deno);
        drumStyle2.setDrumBassStyleFileName(r4.getSecond());

        // The sixth constructor argument is null on both delivery paths.
        FKStyleSettings styleSettings = new FKStyleSettings(bpm, rhythm1,
                rhythm2, drumStyle1, drumStyle2, null);

        listener.onStyleSettings(styleSettings);
    }


    @Override
    public void parse(
            @NotNull byte[] value,
            @NotNull DeviceParseCallback callback,
            CommonSendPacket sendPacket,
            boolean isNotify
    ) {
        // MIDI 通道消息且不是 SysEx 起始时不处理
        if (MidiParser.INSTANCE.isChannelStatus(value) &&
                !MidiParser.INSTANCE.isSysExStart(value)) {
            // Such messages end here and never reach the codec's parse either.
            return;
        }

        Logger.INSTANCE.log("parser:" + getCommand(value));

        // Only a DevicePacketListener gets these nine commands decoded locally; for any other
        // callback, every command goes straight to the codec. For example, command 52 on a
        // listener goes to parseFlags and then returns.
        if (callback instanceof DevicePacketListener) {
            switch (getCommand(value)) {
                case 49:
                    parseSimpleSetting(value, (DevicePacketListener) callback);
                    // Returning skips super.parse, so the codec never sees a command handled here,
                    // even when the packet was too short and was dropped.
                    return;
                case 82:
                    parseDeviceSettings(value, (DevicePacketListener) callback);
                    return;
                case 52:
                    parseFlags(value, (DevicePacketListener) callback);
                    return;
                case 96:
                    parseStyleSettings(value, (DevicePacketListener) callback);
                    return;
                case 69:
                    parseBatteryState(value, (DevicePacketListener) callback);
                    return;
                case 85:
                    parseMixSettings(value, (DevicePacketListener) callback);
                    return;
                case 70:
                    parseKeyData(value, (DevicePacketListener) callback);
                    return;
                case 100:
                    parseSwitchState(value, (DevicePacketListener) callback);
                    return;
                case 101:
                    parseNoteList(value, (DevicePacketListener) callback);
                    return;
                default:
                    Logger.INSTANCE.log("parser \u5176\u5b83\u7c7b\u578b\u6570\u636e\uff0c\u4e0d\u89e3\u6790");
                    break;
            }
        }
        // Reached for unknown commands and for callbacks that are not a DevicePacketListener.
        super.parse(value, callback, sendPacket, isNotify);
    }

    @Override
    public void handleSendResult(
            @NotNull byte[] value,
            CommonSendPacket sendPacket,
            @NotNull DeviceParseCallback callback
    ) {
        ChunkedDataSource source;
        byte[] sourceBytes;
        // Only a reply whose sent packet carries source bytes with command 18 or 22 is handled
        // here; a null at any level falls back to the codec.
        if (sendPacket != null) {
            source = sendPacket.getValues();
            if (source != null) {
                sourceBytes = source.getBytes();
                if (sourceBytes != null) {
                    CipherUtils cipherUtils = CipherUtils.INSTANCE;
                    byte cmd = cipherUtils.getCommand(sourceBytes);
                    if (cmd == 18 || cmd == 22) {
                        // 去掉倒数第二个字节后，第10位为索引，其后到倒数第二个字节之前为名称
                        List<Byte> orgList = ArraysKt.toList(sourceBytes);
                        List<Byte> newList = new ArrayList<>();
                        // Drops the second-to-last byte: for a 20-byte packet, newList holds
                        // original indices 0 to 17 plus 19, giving 19 entries.
                        newList.addAll(orgList.subList(0, 9));
                        int end = orgList.size() - 2;
                        newList.addAll(orgList.subList(9, end));
                        newList.add(orgList.get(orgList.size() - 1));
                        // Continuing the 20-byte case, index is original byte 10 and the name is
                        // newList entries 11 to 16, which are original bytes 11 to 16. These
                        // positions require the sent packet to hold at least 14 bytes.
                        byte index = newList.get(10);
                        List<Byte> byteCMDList = newList.subList(11, newList.size() - 2);
                        byte[] byteCMDArray = CollectionsKt.toByteArray(byteCMDList);
                        String cmdW = new String(byteCMDArray, Charsets.UTF_8);
                        // Success means byte 11 of the reply is 0x00; a reply of 11 bytes or fewer
                        // counts as a failure.
                        boolean success = value.length > 11 && value[11] == 0x00;
                        // Command 22 is reported as a sent file and command 18 as a received one.
                        if (cmd == 22) {
                            callback.onFileSentEvent(index, cmdW, success);
                        } else {
                            callback.onFileReceived(index, cmdW, success);
                        }
                        return;
                    }
                }
            }
        }
        super.handleSendResult(value, sendPacket, callback);
    }

    @Override
    public void parseDeviceInfo(@NotNull byte[] value, @NotNull DeviceParseCallback callback) {
        // The fixed fields run up to index 82, so anything shorter than 83 bytes is dropped with
        // no callback.
        if (value.length < 83) {
            logShortPacket("parseDeviceInfo", value);
            return;
        }

        QuarolioDeviceInfoV2 deviceInfo = new QuarolioDeviceInfoV2();
        int start = 9;
        int end = start + 32;

        List<Byte> byteList = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, start, end));
        // Removes every zero byte in the 32-byte name field, not only trailing padding, before
        // decoding it as UTF-8.
        CollectionsKt.removeAll(byteList, ZeroByteMapper.INSTANCE);
        byte[] deviceNameArray = CollectionsKt.toByteArray(byteList);
        String deviceName = new String(deviceNameArray, Charsets.UTF_8);
        deviceInfo.setName(deviceName);

        // The hardware version at 41 and the SKU at 48 are read by the codec's readString, which
        // sets each field's length.
        String hardWareVersion = readString(start + 32, value);
        deviceInfo.setHWVersion(hardWareVersion);


        String sku = readString(48, value);
        deviceInfo.setSku(sku);

        // The serial number is bytes 55 to 74, with every zero byte removed.
        List<Byte> byteList2 = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 55, 75));
        CollectionsKt.removeAll(byteList2, SerialZeroByteMapper.INSTANCE);

        byte[] snArray = CollectionsKt.toByteArray(byteList2);
        String serial = (new String(snArray, Charsets.UTF_8));
        deviceInfo.setSerialNumber(serial);

        // The mode is the single byte at 75; a zero byte gives an empty string.
        List<Byte> modeList = ArraysKt.toMutableList(ArraysKt.copyOfRange(value, 75, 76));
        CollectionsKt.removeAll(modeList, ModeZeroByteMapper.INSTANCE);
        byte[] modeArray = CollectionsKt.toByteArray(modeList);
        String model = new String(modeArray, Charsets.UTF_8);
        deviceInfo.setMode(model);

        String dreamVer = readString(76, value);
        deviceInfo.setDreamAppVersion(dreamVer);

        int dreamBootVerIndex = 83;
        // Trailing versions are optional. A 98-byte packet gets the boot version at 83 and the BT
        // app version at 90. A packet of 91 to 97 bytes gets only the boot version. A packet of 90
        // bytes or fewer gets neither, since the index stays 83 and the second check needs more
        // than 90 bytes.
        if (value.length > 90) {
            String dreamBootVer = readString(dreamBootVerIndex, value);
            deviceInfo.setDreamBootVersion(dreamBootVer);
            dreamBootVerIndex = dreamBootVerIndex + 7;
        }

        if (value.length > (dreamBootVerIndex + 7)) {
            String btVer = readString(dreamBootVerIndex, value);
            deviceInfo.setBTAppVersion(btVer);
        }
        // Reached for every packet of 83 bytes or more, even when the optional versions are
        // absent.
        callback.onDeviceInfo(deviceInfo);
    }

    public final void parseDeviceSettings(@NotNull byte[] value, @NotNull DevicePacketListener callback) {
        if (!hasBytes(value, 9, 8)) {
            logShortPacket("parseDeviceSettings", value);
            return;
        }
        int startIndex = 9; // 配置值的起始位置
        // Only the metronome volume at index 12 is masked to the range 0 to 255, so 0xC8 becomes
        // 200; the other seven settings are passed as signed bytes.
        BasicSoundSettings soundSettings = new BasicSoundSettings(
                value[startIndex],                 // stereoWidthLevel
                value[startIndex + 1],             // isEnableKeyStatic
                value[startIndex + 2],             // isMidiThru
                value[startIndex + 3] & 0xff,      // metronomeVolume
                value[startIndex + 4],             // drumSoundVolume
                value[startIndex + 5],             // guitarChorusLevel
                value[startIndex + 6],             // keyDynamicLevel
                value[startIndex + 7]             // isShowNoteInScore
        );

        callback.onDeviceSettings(soundSettings);
    }

    private static boolean hasBytes(byte[] value, int from, int count) {
        // Compares by subtraction, so no overflow can occur. For example, length 14, from 9 and
        // count 5 give 5 >= 5, which is true.
        return from >= 0 && count >= 0 && value.length - from >= count;
    }

    private static void logShortPacket(String method, byte[] value) {
        // Logs only the method name and the packet length; every caller then returns without
        // notifying the listener.
        Logger.INSTANCE.log(method + ": packet too short, length=" + value.length);
    }
}
