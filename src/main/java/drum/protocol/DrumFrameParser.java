/*
 * Decodes frames received from the drum device and reports each result through one
 * DrumDeviceCallbacks method. parseFrame routes a frame in three steps: plain MIDI status data
 * that is not SysEx goes to MidiParser, commands that CipherUtils marks as packet commands go to
 * PacketParser except command 65, and every other command byte selects one parse method. Each
 * parse method first checks a minimum length with hasLength and drops shorter frames after
 * logging, so no callback fires for them. Payload fields mostly start at index 9 and exclude the
 * final byte. The class holds no fields, so the single INSTANCE carries no state between frames.
 */
package drum.protocol;

import ble.transfer.CipherUtils;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.ObneLioColor;
import com.garlavio.drum.data.DrumRunningState;

import app.device.DrumDeviceCallbacks;

import app.ext.ContextUtilsKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import logging.Logger;

import app.midi.MidiParser;

import midi.PlayMidiInfo;

import device.protocol.PacketParser;

/**
 * 帧解析器（Frame Parser）
 * 负责将接收到的数据帧按命令字节分发给对应的解析函数，并通过 DrumDeviceCallbacks 回调给调用方。
 *
 * 使用方式：
 * ```
 * DrumFrameParser.INSTANCE.parseFrame(value, callbacks, flag)
 * ```
 */
public final class DrumFrameParser {

    public static final DrumFrameParser INSTANCE = new DrumFrameParser();

    /**
     * 解析数据帧的入口函数。
     *
     * @param value    特征值数据
     * @param callback 解析结果回调
     * @param millis   透传给 MIDI 解析与分包解析的标志
     */
    public void parseFrame(byte[] value, DrumDeviceCallbacks callback, boolean millis) {
        // This check runs before the command byte is read, so such frames never reach command
        // dispatch; millis is passed on unchanged.
        if (MidiParser.INSTANCE.isStatusStart(value) && !MidiParser.INSTANCE.isSysExStart(value)) {
            callback.onMidiDataIgnored(MidiParser.INSTANCE.parseBytes(value, millis));
            return;
        }

        CipherUtils cipherUtils = CipherUtils.INSTANCE;
        byte commandByte = cipherUtils.getCommand(value);

        if (cipherUtils.isPacketCommand(commandByte)) {
            // Reads the same command byte again: 65 is decoded locally as device info even when it
            // counts as a packet command, and every other packet command goes to PacketParser with
            // millis.
            if (cipherUtils.getCommand(value) == 65) {
                parseDeviceInfo(value, callback);
                return;
            } else {
                PacketParser.INSTANCE.parsePacket(value, callback, millis);
                return;
            }
        }

        // Only command bytes that are not packet commands reach this switch.
        switch (commandByte) {
            case 51: {
                parseFlagN(value, callback);
                break;
            }
            case 52: {
                parseFlagO(value, callback);
                break;
            }
            case 53: {
                parseFlagI(value, callback);
                break;
            }
            case 54: {
                parseFlagH(value, callback);
                break;
            }
            case 55: {
                parseFlagF(value, callback);
                break;
            }
            case 56: {
                parseLightColors(value, callback);
                break;
            }
            case 59: {
                parseStringFrameA(value, callback);
                break;
            }
            // Command 60 and any byte not listed are only logged; no callback is invoked.
            case 60:
            default: {
                Logger.INSTANCE.log("parser \u5176\u5b83\u7c7b\u578b\u6570\u636e\uff0c\u4e0d\u89e3\u6790");
                break;
            }
            case 61: {
                parseFlagJ(value, callback);
                break;
            }
            case 62: {
                parseBeatPattern(value, callback);
                break;
            }
            // Reached for 65 when CipherUtils does not treat it as a packet command, so both
            // routes end in the same decoder.
            case 65: {
                parseDeviceInfo(value, callback);
                break;
            }
            case 67: {
                parseDeviceSettings(value, callback);
                break;
            }
            case 69: {
                parseRunningState(value, callback);
                break;
            }
            case 77: {
                parseStringFrameB(value, callback);
                break;
            }
            case 74: {
                parseFactoryVersion(value, callback);
                break;
            }
        }
    }

    /**
     * 解析字符串帧（命令头 0x3B）→ onDeviceName
     * 数据从索引 9 开始，去掉末尾两个字节，按 UTF-8 解码
     */
    public void parseStringFrameA(byte[] value, DrumDeviceCallbacks callback) {
        // Eleven is the smallest accepted length: subList(9, 9) is empty and yields "". A 15-byte
        // frame decodes bytes 9 to 12; malformed UTF-8 becomes replacement characters rather than
        // an error.
        if (!hasLength(value, 11)) return;
        byte[] bytes = CollectionsKt.toByteArray(
            (Collection) ArraysKt.asList(value).subList(9, value.length - 2));
        String str = new String(bytes, Charsets.UTF_8);
        callback.onDeviceName(str);
    }

    /**
     * 解析字符串帧（命令头 0x4D）→ onFirmwareVersion
     * 数据从索引 9 开始，去掉末尾两个字节，按 UTF-8 解码
     */
    public void parseStringFrameB(byte[] value, DrumDeviceCallbacks callback) {
        // Same layout and bounds as parseStringFrameA; only the callback differs.
        if (!hasLength(value, 11)) return;
        byte[] bytes = CollectionsKt.toByteArray(
            (Collection) ArraysKt.asList(value).subList(9, value.length - 2));
        String str = new String(bytes, Charsets.UTF_8);
        callback.onFirmwareVersion(str);
    }

    /**
     * 解析设备信息帧（命令头 0x41）→ onDeviceInfo
     */
    public void parseDeviceInfo(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 71)) return;
        // Fields not set below keep the values given to this constructor.
        QuarolioDeviceInfo deviceInfo = new QuarolioDeviceInfo((byte) 0, null, null, null, null, null, null, null, 0, 511, null);
        deviceInfo.setId(value[9]);

        // data index k is value index k + 10 with the final byte excluded, so its size is length
        // minus 11, at least 60 after the 71-byte check.
        List data = ArraysKt.asList(value).subList(10, value.length - 1);
        // The name must end with a zero inside data; without one the whole frame is dropped and
        // onDeviceInfo is not called.
        int zeroIndex = data.indexOf((byte) 0);
        if (zeroIndex < 0) {
            Logger.INSTANCE.log("parser device info name not terminated");
            return;
        }
        List nameBytes = data.subList(0, zeroIndex);
        Charset utf8 = Charsets.UTF_8;
        deviceInfo.setName(new String(CollectionsKt.toByteArray((Collection) nameBytes), utf8));
        // These offsets are fixed and do not depend on where the name's zero falls; app version,
        // for example, is value[42] to value[47].
        deviceInfo.setAppVersion(new String(CollectionsKt.toByteArray((Collection) data.subList(32, 38)), utf8));
        deviceInfo.setBootVersion(new String(CollectionsKt.toByteArray((Collection) data.subList(39, 45)), utf8));
        deviceInfo.setHWVersion(new String(CollectionsKt.toByteArray((Collection) data.subList(46, 52)), utf8));
        deviceInfo.setMode(new String(CollectionsKt.toByteArray((Collection) data.subList(53, 54)), utf8));
        deviceInfo.setSku(new String(CollectionsKt.toByteArray((Collection) data.subList(54, 60)), utf8));

        try {
            // subList(61, 72) needs 72 entries in data, i.e. a frame of at least 83 bytes; shorter
            // frames throw IndexOutOfBoundsException, which is logged and leaves the serial number
            // at its constructor value.
            deviceInfo.setSerialNumber(new String(CollectionsKt.toByteArray((Collection) data.subList(61, 72)), utf8));
        } catch (Throwable t) {
            Logger.INSTANCE.logError(t);
        }

        try {
            ((Number) data.get(73)).byteValue(); // 读取但未使用
            // Index 74 needs a frame of at least 85 bytes; otherwise the exception is logged and
            // bleProduceType keeps its constructor value.
            byte bleProduceType = ((Number) data.get(74)).byteValue();
            deviceInfo.setBleProduceType(bleProduceType);
        } catch (Throwable t) {
            Logger.INSTANCE.logError(t);
        }

        // Fires even when either guarded read above failed, so the serial number and
        // bleProduceType may hold constructor values.
        callback.onDeviceInfo(deviceInfo);
    }

    /**
     * 解析运行状态帧（命令头 0x45）→ onRunningState
     * 索引 9~14 为状态字节，索引 15、16 组成版本号 "v%s.%s"
     */
    public void parseRunningState(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 17)) return;
        // The 17-byte minimum guarantees indices 9 to 16 exist.
        byte puckCount = value[9];
        byte padCount = value[10];
        byte state = value[11];
        byte brightness = value[12];
        byte hour = value[13];
        byte min = value[14];

        // Bytes 1 and 3 give "v1.3"; each byte prints as a signed decimal.
        String firmwareVer = String.format("v%s.%s", Arrays.copyOf(new Object[]{
            Byte.valueOf(value[15]), Byte.valueOf(value[16])
        }, 2));

        DrumRunningState runningState = new DrumRunningState(puckCount, padCount, state, brightness, hour, min, firmwareVer);
        callback.onRunningState(runningState);
    }

    /**
     * 解析设备设置帧（命令头 0x43）→ onSettings
     * 数据自索引 9 起：[音量][灯光开关][灯光效果][鼓颜色×11][MIDI 通道][MIDI 音符×28][蓝牙广播名]
     */
    public void parseDeviceSettings(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 53)) return;
        // data starts at value[9] and excludes the final byte; the 53-byte minimum makes its size
        // at least 43, so indices 0 to 42 below always exist.
        List data = ArraysKt.asList(value).subList(9, value.length - 1);
        DrumDeviceSettings settings = new DrumDeviceSettings((byte) 0, (byte) 0, (byte) 0, null, (byte) 0, null, null, 127, null);

        settings.setSpeakerVolume(((Number) data.get(0)).byteValue());
        settings.setLightEnable(((Number) data.get(1)).byteValue());
        settings.setLightEffects(((Number) data.get(2)).byteValue());
        // Eleven colour bytes come from data 3 to 13 and twenty-eight MIDI code bytes from data 15
        // to 42.
        settings.setDrumColor(CollectionsKt.toByteArray((Collection) data.subList(3, 14)));
        settings.setMidiChannel(((Number) data.get(14)).byteValue());
        settings.setMidiCode(CollectionsKt.toByteArray((Collection) data.subList(15, 43)));

        // Everything from data[43] on is the broadcast name, cut by subListUntilZero before
        // decoding; a 53-byte frame gives an empty list here.
        List nameData = data.subList(43, data.size());
        String broadcastName = new String(CollectionsKt.toByteArray(
            (Collection) ContextUtilsKt.subListUntilZero(nameData)), Charsets.UTF_8);
        settings.setBtBroadcastName(broadcastName);

        callback.onSettings(settings);
    }

    /**
     * 解析单个打击事件帧（命令头 0x33）→ onPadHit
     */
    public void parseFlagN(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 2)) return;
        // The value is the byte just before the final one; a two-byte frame therefore reports
        // value[0].
        callback.onPadHit(value[value.length - 2]);
    }

    /**
     * 解析释放事件帧（命令头 0x34）→ onPadRelease
     */
    public void parseFlagO(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 2)) return;
        callback.onPadRelease(value[value.length - 2]);
    }

    /**
     * 解析速度帧（命令头 0x35）→ onTempo
     */
    public void parseFlagI(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 2)) return;
        callback.onTempo(value[value.length - 2]);
    }

    /**
     * 解析音量帧（命令头 0x36）→ onVolume
     */
    public void parseFlagH(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 2)) return;
        callback.onVolume(value[value.length - 2]);
    }

    /**
     * 解析播放状态帧（命令头 0x37）→ onPlayState
     */
    public void parseFlagF(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 2)) return;
        callback.onPlayState(value[value.length - 2]);
    }

    /**
     * 解析灯光颜色列表帧（命令头 0x38）→ onPatternList
     * 数据对数 = (len - 10) / 2，每对两个字节
     */
    public void parseLightColors(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 10)) return;
        List data = ArraysKt.asList(value).subList(9, value.length - 1);
        // An odd trailing byte is ignored: a 15-byte frame gives five data bytes, two colours and
        // one unused byte. A 10-byte frame gives an empty list.
        int pairCount = data.size() / 2;
        List<ObneLioColor> colors = new ArrayList<>();

        for (int i = 0; i < pairCount; i++) {
            colors.add(new ObneLioColor(
                ((Number) data.get(i * 2)).byteValue(),
                ((Number) data.get(i * 2 + 1)).byteValue()));
        }

        callback.onPatternList(colors);
    }

    /**
     * 解析工厂版本信息帧（命令头 0x4A）→ onFactoryVersion
     */
    public void parseFactoryVersion(byte[] value, DrumDeviceCallbacks callback) {
        // Twenty-nine bytes cover index 28. The strings come from bytes 9 to 19 and 21 to 26, so
        // bytes 20 and 27 are never read.
        if (!hasLength(value, 29)) return;
        List data = ArraysKt.asList(value);
        Charset utf8 = Charsets.UTF_8;
        DrumFactoryVersionInfo info = new DrumFactoryVersionInfo(
            new String(CollectionsKt.toByteArray((Collection) data.subList(9, 20)), utf8),
            new String(CollectionsKt.toByteArray((Collection) data.subList(21, 27)), utf8),
            ((Number) data.get(28)).byteValue());
        callback.onFactoryVersion(info);
    }

    /**
     * 解析列表帧（命令头 0x3D）→ onKitList
     */
    public void parseFlagJ(byte[] value, DrumDeviceCallbacks callback) {
        if (!hasLength(value, 10)) return;
        List data = ArraysKt.asList(value).subList(9, value.length - 1);
        // The list wraps value's bytes 9 to length minus 2 as boxed Bytes rather than copying
        // them.
        callback.onKitList(data);
    }

    /**
     * 解析事件帧（命令头 0x3E）→ onEvent
     * 数据格式：[4 字节数值][每 3 字节一组]...
     */
    public void parseBeatPattern(byte[] value, DrumDeviceCallbacks callback) {
        // Fourteen bytes cover the four timestamp bytes at 9 to 12 plus the final byte that is
        // excluded.
        if (!hasLength(value, 14)) return;
        long timeStamp = CipherUtils.INSTANCE.readUInt32(new byte[]{
            value[9], value[10], value[11], value[12]
        });
        // Notes are read in groups of three and leftover bytes are dropped: a 21-byte frame gives
        // seven data bytes, two notes and one unused byte.
        List data = ArraysKt.asList(value).subList(13, value.length - 1);
        List<PlayMidiInfo.MidiNote> notes = new ArrayList<>();
        int count = data.size() / 3;

        for (int m = 0; m < count; m++) {
            notes.add(new PlayMidiInfo.MidiNote(
                ((Number) data.get(m * 3)).byteValue(),
                ((Number) data.get(m * 3 + 1)).byteValue(),
                ((Number) data.get(m * 3 + 2)).byteValue()));
        }

        callback.onEvent(new PlayMidiInfo((int) timeStamp, notes));
    }

    private static boolean hasLength(byte[] value, int minLength) {
        // A null frame counts as too short, so every parse method returns without a callback
        // instead of throwing.
        if (value != null && value.length >= minLength) return true;
        Logger.INSTANCE.log("parser frame too short, expected at least " + minLength + " bytes");
        return false;
    }
}
