/*
 * Decodes byte messages received from a device and forwards the decoded values to a
 * BaseDeviceListener. parse is the entry point. Standard MIDI bytes go to MidiParser, and
 * encrypted frames are split by command between the upgrade-result path and the protocol packet
 * parser. Other frames of at least 8 bytes have their status read, and their payload between the
 * header and the trailer is routed to one parse method. Most parse methods check the payload
 * length with hasBytes and return without notifying when it is short; otherwise they build a data
 * object and call one listener method.
 */
package app.preset;

import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiEvent;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.device.data.QuarolioDeviceInfo;

import app.config.ByteConverter;
import app.device2.BleAdvParser;
import app.midi.MidiParser;
import app.transfer.CommonSendPacket;
import app.transfer.PacketParser;

import ble.transfer.CipherUtils;

import device.events.BaseDeviceListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;

import kotlin.text.Charsets;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DeviceMessageParser {

    /**
     * Shared instance through which parse reaches the other parse methods. The class has no fields
     * besides this one, so a single instance serves every caller.
     */
    public static final DeviceMessageParser INSTANCE = new DeviceMessageParser();

    /**
     * Forwards the whole payload unchanged as a raw MIDI byte array, with no length check; an
     * empty payload gives an empty array.
     */
    public final void parseDataBytes(List<Byte> data, BaseDeviceListener listener) {
        listener.notifyMidi(CollectionsKt.toByteArray(data));
    }

    /**
     * Needs two bytes; any bytes after the second are ignored.
     */
    public final void parseSettingPair(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 2)) {
            return;
        }
        listener.notifyMidiStreamEvent(data.get(0).byteValue(), data.get(1).byteValue());
    }

    /**
     * Byte 0 is the state, and bytes 1-4 and 5-8 are two 4-byte integers decoded by
     * ByteConverter.bytesToInt, passed to LooperState in that order.
     */
    public final void parseLooperState(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 9)) {
            return;
        }
        ByteConverter converter = ByteConverter.INSTANCE;
        listener.notifyLooperPlayState(new LooperState(data.get(0).byteValue(), ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(1, 5)), false, 2, null), ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(5, 9)), false, 2, null)));
    }

    /**
     * Needs eight bytes: two 4-byte integers at offsets 0 and 4.
     */
    public final void parseMedoMessage(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 8)) {
            return;
        }
        ByteConverter converter = ByteConverter.INSTANCE;
        listener.notifyMedoEvent(new MedoMsgEVT(ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(0, 4)), false, 2, null), ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(4, 8)), false, 2, null)));
    }

    /**
     * Ten-byte layout: six single bytes at offsets 0-5, then a 4-byte length at 6-9. isPacket is
     * passed through to the listener unchanged.
     */
    public final void parseCylaRix(List<Byte> data, BaseDeviceListener listener, boolean isPacket) {
        if (!hasBytes(data, 10)) {
            return;
        }
        byte patchId = data.get(0).byteValue();
        byte bpm = data.get(1).byteValue();
        byte tempo = data.get(2).byteValue();
        byte time = data.get(3).byteValue();
        byte state = data.get(4).byteValue();
        byte timeSignature = data.get(5).byteValue();
        int length = ByteConverter.bytesToInt(ByteConverter.INSTANCE, CollectionsKt.toByteArray(data.subList(6, 10)), false, 2, null);
        // The constructor takes time last, not in payload order (time is byte 3), so keep this
        // argument order when editing.
        MedoRunningState medoRunningState = new MedoRunningState(patchId, bpm, tempo, state, timeSignature, length, time);
        listener.notifyMedoRunningState(medoRunningState, isPacket);
    }

    /**
     * Only logs; the payload is not decoded and the listener is not called.
     */
    public final void parseBootloaderInfo(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserBootloaderDeviceInfo");
    }

    /**
     * Needs four bytes: a leading byte that is dropped, then three numbers joined with dots, so
     * payload [1, 2, 3, 4] gives "2.3.4". Bytes print as signed values, so 0xC8 would show as -56.
     */
    public final void parseFirmwareVersion(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserFirmwareVersion");
        if (!hasBytes(data, 4)) {
            return;
        }
        // Shifts the list, so the indices below refer to the original bytes 1 to 3.
        data.remove(0);
        listener.notifyVersion(data.get(0) + "." + data.get(1) + '.' + data.get(2));
    }

    /**
     * The bytes pass through BleAdvParser.trimTrailingZeros and are then decoded as UTF-8 for
     * notifyFirmwareVersion; no length check is made.
     */
    public final void parseFirmwareSku(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserFirmwareSku");
        listener.notifyFirmwareVersion(new String(BleAdvParser.INSTANCE.trimTrailingZeros(CollectionsKt.toByteArray(data)), Charsets.UTF_8));
    }

    /**
     * parseTrackParam returns null for a short payload, and then the listener is not called.
     */
    public final void dispatchTrackParam(List<Byte> data, BaseDeviceListener listener, boolean isPrivate) {
        TrackParam trackParam = parseTrackParam(data);
        if (trackParam != null) {
            listener.notifyTrackParam(trackParam, isPrivate);
        }
    }

    /**
     * Byte 0 is a result code. The string runs from byte 1 up to, but not including, the last
     * byte, so a two-byte payload gives an empty string.
     */
    public final void parseRequestUuid(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserRequestUUID");
        if (!hasBytes(data, 2)) {
            return;
        }
        listener.notifyFileSentComplete(data.get(0).byteValue(), new String(CollectionsKt.toByteArray(data.subList(1, data.size() - 1)), Charsets.UTF_8));
    }

    /**
     * Layout: 4-byte patch index, 4-byte patch type, one result byte, then UUID entries. A payload
     * under 9 bytes returns without logging or notifying.
     */
    public final void parseTrackPresetList(List<Byte> data, BaseDeviceListener listener) {
        if (data.size() < 9) {
            return;
        }
        ByteConverter converter = ByteConverter.INSTANCE;
        int patchIndex = ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(0, 4)), false, 2, null);
        int patchType = ByteConverter.bytesToInt(converter, CollectionsKt.toByteArray(data.subList(4, 8)), false, 2, null);
        byte result = data.get(8).byteValue();
        List subList = data.subList(9, data.size());
        // the remaining bytes are 32-byte UUID entries
        if (subList.isEmpty() || subList.size() % 32 != 0) {
            // An empty or uneven remainder is still reported, with a null list, so the listener
            // still gets the index, type and result.
            Logger.INSTANCE.error("parserTrackAllPresetList error");
            listener.notifyTrackAllPresetUuids(patchIndex, patchType, result, null);
        } else {
            // For example, a 73-byte payload leaves 64 bytes after the header, which gives two
            // 32-byte strings.
            int uuidCount = subList.size() / 32;
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < uuidCount; i++) {
                arrayList.add(new String(CollectionsKt.toByteArray(subList.subList(i * 32, (i + 1) * 32)), Charsets.UTF_8));
            }
            listener.notifyTrackAllPresetUuids(patchIndex, patchType, result, arrayList);
        }
    }

    /**
     * The payload is ignored; any reply with this status stops the file transport.
     */
    public final void parseEmptyReply(List<Byte> data, BaseDeviceListener listener) {
        listener.notifyFileTransportStop();
    }

    /**
     * Requires 63 bytes. Byte 0 is the id and is removed, so every later offset refers to the
     * shifted list: subList(32, 38) reads original bytes 33 to 38.
     */
    public final void parseDeviceInfo(List<Byte> data, BaseDeviceListener listener) {

        Logger.INSTANCE.info("parserDeviceInfo");

        if (!hasBytes(data, 63)) {
            return;
        }
        QuarolioDeviceInfo deviceInfo = new QuarolioDeviceInfo((byte) 0, null, null, null, null, null, null, null, 0, 511, null);
        deviceInfo.setId(data.get(0).byteValue());
        data.remove(0);
        // Finds the first zero byte, which ends the name; without one, the message is logged and
        // dropped.
        int nameEnd = data.indexOf((byte) 0);
        if (nameEnd < 0) {
            Logger.INSTANCE.error("parserDeviceInfo error");
            return;
        }
        deviceInfo.setName(new String(CollectionsKt.toByteArray(data.subList(0, nameEnd)), Charsets.UTF_8));
        deviceInfo.setAppVersion(new String(CollectionsKt.toByteArray(data.subList(32, 38)), Charsets.UTF_8));
        deviceInfo.setBootVersion(new String(CollectionsKt.toByteArray(data.subList(39, 45)), Charsets.UTF_8));
        deviceInfo.setHWVersion(new String(CollectionsKt.toByteArray(data.subList(46, 52)), Charsets.UTF_8));
        deviceInfo.setMode(new String(CollectionsKt.toByteArray(data.subList(53, 54)), Charsets.UTF_8));
        deviceInfo.setSku(new String(CollectionsKt.toByteArray(data.subList(54, 60)), Charsets.UTF_8));
        // Takes everything from shifted offset 61 up to the final byte, so a payload of exactly 63
        // bytes gives an empty serial number.
        deviceInfo.setSerialNumber(new String(CollectionsKt.toByteArray(data.subList(61, data.size() - 1)), Charsets.UTF_8));
        listener.notifyDeviceInfo(deviceInfo);
    }

    public final void parseMode(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserMode");
        if (!hasBytes(data, 1)) {
            return;
        }
        // Only the first byte is used.
        listener.notifyMode(data.get(0).byteValue());
    }

    public final void parseModeName(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserModeName");
        // Same decoding as parseFirmwareSku: the bytes pass through trimTrailingZeros and are
        // decoded as UTF-8, with no length check.
        listener.notifyModeName(new String(BleAdvParser.INSTANCE.trimTrailingZeros(CollectionsKt.toByteArray(data)), Charsets.UTF_8));
    }

    /**
     * Used for both status 346 and 347, and the listener is not told which one arrived.
     */
    public final void parseBytePair(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 2)) {
            return;
        }
        listener.notifyBytePair(data.get(0).byteValue(), data.get(1).byteValue());
    }

    public final void parseSingleByte(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 1)) {
            return;
        }
        // Byte 0 goes to notifyUpgradeResult, the same listener call that parse uses for encrypted
        // command 97.
        listener.notifyUpgradeResult(data.get(0).byteValue());
    }

    public final void parseFileSendLength(List<Byte> data, BaseDeviceListener listener) {
        Logger.INSTANCE.info("parserFileSendLength");
        // No length check here; parseFileSize decodes the whole payload, whatever its length.
        listener.notifyFileSendLength(INSTANCE.parseFileSize(CollectionsKt.toByteArray(data)));
    }

    public final void parseSongParam(List<Byte> data, BaseDeviceListener listener, boolean isPrivate) {
        if (!hasBytes(data, 5)) {
            return;
        }
        // Three single bytes, then a short built from bytes 3 and 4. The remaining SongParam
        // fields are not read from the payload.
        listener.notifySongParam(new SongParam(data.get(0).byteValue(), data.get(1).byteValue(), data.get(2).byteValue(), ByteConverter.bytesToShort(ByteConverter.INSTANCE, new byte[]{data.get(3).byteValue(), data.get(4).byteValue()}, false, 2, null), (byte) 0, null, 48, null), isPrivate);
    }

    /**
     * Byte 0 is passed as the first listener argument, and names are 32-byte UTF-8 blocks starting
     * at offset 1. Up to 33 bytes hold one name. Longer payloads must hold five names, 161 bytes
     * in all, or nothing is reported. Zero padding inside a block stays in the string.
     */
    public final void parseNameList(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 1)) {
            return;
        }
        byte b = data.get(0).byteValue();
        List nameList = new ArrayList();
        // five names follow when more than one 32-byte block is present
        int nameCount = data.size() > 33 ? 4 + 1 : 1;
        if (!hasBytes(data, 1 + nameCount * 32)) {
            return;
        }
        for (int i = 0; i < nameCount; i++) {
            nameList.add(new String(CollectionsKt.toByteArray(data.subList((i * 32) + 1, ((i + 1) * 32) + 1)), Charsets.UTF_8));
        }
        listener.notifyTrackNowPresetUuids(b, nameList);
    }

    /**
     * Byte 0 picks the track, and each color is a 4-byte value masked to its low 24 bits, so
     * 0x7F112233 becomes 0x112233.
     */
    public final void parseTrackList(List<Byte> data, BaseDeviceListener listener, boolean isPrivate) {
        if (!hasBytes(data, 1)) {
            return;
        }
        byte first = data.get(0).byteValue();
        // Negative indices are rejected. Index 0 needs 21 bytes (1 + 5×4), and any other index
        // needs 5 bytes (1 + 4).
        if (first < 0 || !hasBytes(data, first == 0 ? 21 : 5)) {
            return;
        }
        List trackList = new ArrayList();
        // index 0 means the colors of all five tracks follow
        if (first == 0) {
            for (int i = 0; i < 5; i++) {
                // Track numbers 1-5 follow position: the block at offset 1 is track 1, the one at
                // offset 5 is track 2, and so on up to offset 17 for track 5.
                trackList.add(new TrackColor((byte) (i + 1), (int) (ByteConverter.bytesToLong(ByteConverter.INSTANCE, CollectionsKt.toByteArray(data.subList((i * 4) + 1, ((i + 1) * 4) + 1)), false, 2, null) & 16777215)));
            }
        } else {
            trackList.add(new TrackColor(first, (int) (ByteConverter.bytesToLong(ByteConverter.INSTANCE, CollectionsKt.toByteArray(data.subList(1, 5)), false, 2, null) & 16777215)));
        }
        listener.notifyTrackColors(trackList, isPrivate);
    }

    public final void parseLooperMidiMsg(List<Byte> data, BaseDeviceListener listener) {
        if (!hasBytes(data, 7)) {
            return;
        }
        byte chnNum = data.get(0).byteValue();
        // chnNum is byte 0, modLen comes from bytes 1-3 and eventNum is byte 4. ppq is always read
        // from the last two bytes of the payload, wherever the events end.
        int modLen = ByteConverter.INSTANCE.readInt(CollectionsKt.toByteArray(data.subList(1, 4)), true);
        byte eventNum = data.get(4).byteValue();
        int ppq = ByteConverter.INSTANCE.readInt(CollectionsKt.toByteArray(data.subList(data.size() - 2, data.size())), true);
        LooperMidiMsg looperMidiMsg = new LooperMidiMsg(chnNum, modLen, ppq, eventNum, new ArrayList());

        int count = looperMidiMsg.getEventNum();
        // With count 3 the check requires 20 bytes: the 5-byte header plus three 5-byte events.
        if (count > 0 && !hasBytes(data, 5 + (count * 5))) {
            return;
        }
        // each event takes five bytes, starting at offset 5
        for (int i = 0; i < count; i++) {
            List<LooperMidiEvent> events = looperMidiMsg.getEvents();
            int start = 5 + (i * 5);
            // Each event is a 2-byte value read by readInt, one byte converted by bytesToInt, then
            // two raw bytes, in the order LooperMidiEvent takes them.
            LooperMidiEvent looperMidiEvent = new LooperMidiEvent(ByteConverter.INSTANCE.readInt(CollectionsKt.toByteArray(data.subList(start, start + 2)), true), ByteConverter.bytesToInt(ByteConverter.INSTANCE, new byte[]{data.get(start + 2).byteValue()}, false, 2, null), data.get(start + 3).byteValue(), data.get(start + 4).byteValue());
            events.add(looperMidiEvent);
        }
        listener.notifyLooperDispMsg(looperMidiMsg);
    }

    public final void parseSixByteInfo(List<Byte> data, BaseDeviceListener listener, boolean isPrivate) {
        if (!hasBytes(data, 6)) {
            return;
        }
        // Six single bytes passed to MedoDeviceSettings in payload order.
        listener.notifyDeviceSettings(new MedoDeviceSettings(data.get(0).byteValue(), data.get(1).byteValue(), data.get(2).byteValue(), data.get(3).byteValue(), data.get(4).byteValue(), data.get(5).byteValue()));
    }

    /**
     * Walks the payload for zero bytes. The first zero ends the name, and the second ends the BLE
     * name and stops the walk. startIndex then points past the last zero found. With no zero byte,
     * startIndex stays 0, both names keep their defaults and the MAC is read from offset 0.
     */
    public final void parseBluetoothInfo(List<Byte> data, BaseDeviceListener listener, boolean isPrivate) {
        BluetoothInfo bleInfo = new BluetoothInfo(null, null, null, null, 15, null);
        int startIndex = 0;
        int endIndex = data.size();
        int i = 0;
        // zero-terminated name, then zero-terminated BLE name
        while (true) {
            int endIndex2 = endIndex;
            if (i < endIndex2) {
                byte result = data.get(i).byteValue();
                if (result != 0) {
                    endIndex = endIndex2;
                } else if (startIndex != 0) {
                    bleInfo.setBleName(new String(CollectionsKt.toByteArray(data.subList(startIndex, i)), Charsets.UTF_8));
                    startIndex = i + 1;
                    endIndex = endIndex2;
                    break;
                } else {
                    endIndex = endIndex2;
                    bleInfo.setName(new String(CollectionsKt.toByteArray(data.subList(startIndex, i)), Charsets.UTF_8));
                    startIndex = i + 1;
                }
            } else {
                break;
            }
            i++;
        }

        int macLength = 12;
        // Needs the 12-byte MAC plus at least one more byte. For the names "AB" and "CD",
        // startIndex is 6 and the payload must be at least 19 bytes; a shorter one returns after
        // the names were set, without notifying.
        if (!hasBytes(data, startIndex + macLength + 1)) {
            return;
        }
        bleInfo.setMac(new String(CollectionsKt.toByteArray(data.subList(startIndex, startIndex + macLength)), Charsets.UTF_8));
        // The version runs from just after the MAC up to, but not including, the final byte.
        bleInfo.setVersion(new String(CollectionsKt.toByteArray(data.subList(startIndex + macLength, data.size() - 1)), Charsets.UTF_8));
        listener.notifyBtInfo(bleInfo, isPrivate);
    }

    public final int parseFileSize(byte[] value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Logger.INSTANCE.info("parserFileSendSize");
        // Decodes the whole array with bytesToInt, whatever its length.
        return ByteConverter.bytesToInt(ByteConverter.INSTANCE, value, false, 2, null);
    }

    /**
     * Returns null instead of throwing when content is short. Fourteen bytes are needed to read
     * the version byte at offset 11; version 2 then needs 52 bytes, and any other version needs
     * 20.
     */
    public final TrackParam parseTrackParam(List<Byte> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        if (content.size() < 14) {
            return null;
        }
        if (content.size() < (content.get(11).byteValue() == 2 ? 52 : 20)) {
            return null;
        }
        TrackParam trackParam = new TrackParam((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, 0, 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, (byte) 0, (byte) 0, null, 131071, null);
        trackParam.setTrackType(content.get(0).byteValue());
        trackParam.setVolume(content.get(1).byteValue());
        trackParam.setReverb(content.get(2).byteValue());
        trackParam.setDelay(content.get(3).byteValue());
        trackParam.setQuantization(content.get(4).byteValue());
        trackParam.setAttack(content.get(5).byteValue());
        trackParam.setDecay(content.get(6).byteValue());
        trackParam.setSustain(content.get(7).byteValue());
        trackParam.setRelease(content.get(8).byteValue());
        trackParam.setCoarseTune(content.get(9).byteValue());
        trackParam.setFineTune(content.get(10).byteValue());
        trackParam.setParamVersion(content.get(11).byteValue());
        // Both layouts read two 4-byte offsets from bytes 12-19. Version 2 also reads noteOrder
        // and noteRate at 20 and 21, plus 30 extra bytes from 22 to 51.
        if (trackParam.getParamVersion() == 2) {
            trackParam.setPlayStartOfs(ByteConverter.bytesToInt(ByteConverter.INSTANCE, CollectionsKt.toByteArray(content.subList(12, 16)), false, 2, null));
            trackParam.setPlayEndOfs(ByteConverter.bytesToInt(ByteConverter.INSTANCE, CollectionsKt.toByteArray(content.subList(16, 20)), false, 2, null));
            trackParam.setNoteOrder(content.get(20).byteValue());
            trackParam.setNoteRate(content.get(21).byteValue());
            trackParam.setExtras(CollectionsKt.toByteArray(content.subList(22, 52)));
        } else {
            trackParam.setPlayStartOfs(ByteConverter.bytesToInt(ByteConverter.INSTANCE, CollectionsKt.toByteArray(content.subList(12, 16)), false, 2, null));
            trackParam.setPlayEndOfs(ByteConverter.bytesToInt(ByteConverter.INSTANCE, CollectionsKt.toByteArray(content.subList(16, 20)), false, 2, null));
        }
        return trackParam;
    }

    /**
     * Logs an error and returns false when data has fewer than count bytes; callers then return
     * without notifying.
     */
    private static boolean hasBytes(List<Byte> data, int count) {
        if (data.size() < count) {
            Logger.INSTANCE.error("parser error, data length is too short");
            return false;
        }
        return true;
    }

    public final boolean isValidPacket(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Returns false for every input.
        return false;
    }

    public final boolean isValidResponse(CommonSendPacket packet, byte[] receiveValue) {
        Intrinsics.checkNotNullParameter(receiveValue, "receiveValue");
        // A response is accepted in two cases: it is unencrypted and its status equals the
        // packet's receive command cast to short, or it is encrypted and
        // CipherUtils.verifyResponse accepts it. A null packet is always rejected.
        return packet != null && ((short) packet.getReceiveCommand() == PacketParser.INSTANCE.parseStatus(receiveValue) && !CipherUtils.INSTANCE.isEncrypted(receiveValue) || CipherUtils.INSTANCE.isEncrypted(receiveValue) && CipherUtils.INSTANCE.verifyResponse(packet, receiveValue));
    }

    public final void parse(byte[] value, BaseDeviceListener callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The checks run in this order: standard MIDI (a status start that is not a SysEx start),
        // then encryption, then length. A MIDI frame is therefore never tested for encryption.
        if (MidiParser.INSTANCE.isStatusStart(value) && !MidiParser.INSTANCE.isSysExStart(value)) {
            callback.onMidiStandardEvents(MidiParser.INSTANCE.parseBytes(value, false));
        } else if (CipherUtils.INSTANCE.isEncrypted(value)) {
            byte command = CipherUtils.INSTANCE.getCommand(value);
            // commands above 96 are not passed on to the packet parser
            if (command > 96) {
                // Command 97 reports the second-to-last byte as the upgrade result; other commands
                // above 96 are dropped silently.
                if (97 == command && value.length >= 2) {
                    Logger.INSTANCE.info("MIDI 固件升级结果");
                    callback.notifyUpgradeResult(value[value.length - 2]);
                }
            } else {
                // This PacketParser is from the device.protocol package, not the app.transfer
                // PacketParser used below for plain frames.
                device.protocol.PacketParser.INSTANCE.parsePacket(value, callback, false);
            }
        } else if (value.length < 8) {
            Logger.LogWriter logger = Logger.INSTANCE;
            logger.error("parser error, data length is too short");
        } else {
            // payload sits between the 6-byte header and the 2-byte trailer
            List arrayList = ArraysKt.toMutableList(value).subList(6, value.length - 2);
            // For a 10-byte frame the payload is bytes 6 and 7. The payload is a view over a new
            // mutable copy of value, so parsers that remove bytes never change the caller's array.
            short status = PacketParser.INSTANCE.parseStatus(value);
            switch (status) {
                case 3:
                    INSTANCE.parseMode(arrayList, callback);
                    return;
                case 5:
                    INSTANCE.parseFirmwareSku(arrayList, callback);
                    return;
                case 7:
                    INSTANCE.parseModeName(arrayList, callback);
                    return;
                case 9:
                    INSTANCE.parseFirmwareVersion(arrayList, callback);
                    return;
                case 11:
                    INSTANCE.parseBootloaderInfo(arrayList, callback);
                    return;
                case 155:
                    INSTANCE.parseEmptyReply(arrayList, callback);
                    return;
                case 157:
                    INSTANCE.parseFileSendLength(arrayList, callback);
                    return;
                case 268:
                    INSTANCE.parseSingleByte(arrayList, callback);
                    return;
                case 291:
                    INSTANCE.parseRequestUuid(arrayList, callback);
                    return;
                case 295:
                    INSTANCE.parseNameList(arrayList, callback);
                    return;
                case 297:
                    INSTANCE.parseTrackPresetList(arrayList, callback);
                    return;
                // Where two statuses share a parser, the flag passed is true only for the second
                // of the pair, such as 318 after 302; the pair 346 and 347 passes no flag.
                case 302:
                case 318:
                    INSTANCE.dispatchTrackParam(arrayList, callback, 318 == status);
                    return;
                case 303:
                    INSTANCE.parseDataBytes(arrayList, callback);
                    return;
                case 304:
                    INSTANCE.parseSettingPair(arrayList, callback);
                    return;
                case 308:
                case 309:
                    INSTANCE.parseSixByteInfo(arrayList, callback, 309 == status);
                    return;
                case 312:
                case 313:
                    INSTANCE.parseTrackList(arrayList, callback, 313 == status);
                    return;
                case 316:
                case 317:
                    INSTANCE.parseSongParam(arrayList, callback, 317 == status);
                    return;
                case 319:
                    INSTANCE.parseMedoMessage(arrayList, callback);
                    return;
                case 321:
                    INSTANCE.parseDeviceInfo(arrayList, callback);
                    return;
                case 337:
                case 338:
                    INSTANCE.parseBluetoothInfo(arrayList, callback, 338 == status);
                    return;
                case 341:
                    INSTANCE.parseLooperState(arrayList, callback);
                    return;
                case 344:
                    INSTANCE.parseLooperMidiMsg(arrayList, callback);
                    return;
                case 346:
                case 347:
                    INSTANCE.parseBytePair(arrayList, callback);
                    return;
                case 349:
                case 350:
                    INSTANCE.parseCylaRix(arrayList, callback, 350 == status);
                    return;
                // Unknown statuses are logged and ignored.
                default:
                    Logger.INSTANCE.info("parser 其它类型数据，不解析");
                    return;
            }
        }
    }
}
