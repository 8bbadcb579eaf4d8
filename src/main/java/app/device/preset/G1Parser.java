/*
 * Decodes packets from the device into typed callback events. parse first sends plain MIDI channel
 * messages to onFileData. Only when the callback is a G1ParseCallback does it then read the
 * command byte and hand the packet to one parse method, each of which reads fields at fixed
 * offsets from index 9. Any other command or callback type goes to the base codec.
 * handleSendResult instead inspects the packet that was sent for two file-transfer commands and
 * reports the status byte of the reply; no state is kept between calls.
 */
package app.device.preset;

import android.text.TextUtils;

import com.garlavio.g1.data.G1EQ;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.config.ByteConverter;

import app.midi.MidiParser;

import ble.transfer.CipherUtils;

import app.transfer.CommonSendPacket;

import midi.ChunkedDataSource;

import device.transfer.DeviceParseCallback;

import device.transfer.DevicePacketCodec;

import device.g1.PlayedInfo;

import device.g1.RunningState;

import kotlin.text.Charsets;

import kotlin.collections.ArraysKt;


import kotlin.collections.CollectionsKt;


public final class G1Parser extends DevicePacketCodec {
    public final void parseEqList(byte[] data, G1ParseCallback parseCallback) {
        // Layout: byte 9 holds the EQ count and byte 10 the selected index. Records of 45 bytes, a
        // 20-byte name then five 5-byte bands, follow from byte 11. With two EQs the first spans
        // bytes 11–55 and the second 56–100.
        int eqCount = data[9];
        byte selectedIndex = data[10];
        ArrayList eqList = new ArrayList();
        int offset = 11;
        int eqIndex = 0;
        while (eqIndex < eqCount) {
            G1EQ g1EQ = new G1EQ(null, 0, null, null, 0, 0, 0, null, null, false, 1023, null);
            int position = offset + 20;
            int bandIndex = 0;
            // The 20-byte name field has its zero bytes removed
            List nameBytes = ArraysKt.toMutableList(ArraysKt.copyOfRange(data, offset, position));
            CollectionsKt.removeAll(nameBytes, ZeroByteMatcher.INSTANCE);
            byte[] byteArray = CollectionsKt.toByteArray((Collection) nameBytes);
            g1EQ.setEqName(new String(byteArray, Charsets.UTF_8));
            ArrayList bands = new ArrayList();
            // Each band is freq (2 bytes), gain (1 signed byte) and Q (2 bytes), so position ends
            // 25 bytes past the name and becomes the next record's offset.
            while (bandIndex < 5) {
                G1EQ.Data band = new G1EQ.Data((short) 0, (byte) 0, (short) 0, 7, null);
                ByteConverter byteConverter = ByteConverter.INSTANCE;
                band.setFreq(ByteConverter.bytesToShort$default(byteConverter, new byte[]{data[position], data[position + 1]}, false, 2, null));
                band.setGain(data[position + 2]);
                band.setQ(ByteConverter.bytesToShort$default(byteConverter, new byte[]{data[position + 3], data[position + 4]}, false, 2, null));
                position += 5;
                bands.add(band);
                bandIndex++;
            }
            g1EQ.setList(bands);
            eqList.add(g1EQ);
            eqIndex++;
            offset = position;
        }
        // An out-of-range selected index is only logged: no entry is checked, yet the raw index is
        // still passed to onEqList.
        if (selectedIndex < eqList.size()) {
            ((G1EQ) eqList.get(selectedIndex)).setChecked(true);
        } else {
            logging.Logger.warn("selectedEQIndex:" + ((int) selectedIndex) + " 超出范围，重置为0");
        }
        // Indices are set before entries with empty names are removed, so they keep each EQ's
        // position in the packet and may have gaps afterwards; the removed entry may be the
        // checked one.
        int size = eqList.size();
        for (int index = 0; index < size; index++) {
            ((G1EQ) eqList.get(index)).setIndex(index);
        }
        Iterator it = eqList.iterator();
        while (it.hasNext()) {
            if (TextUtils.isEmpty(((G1EQ) it.next()).getEqName())) {
                it.remove();
            }
        }
        parseCallback.onEqList(selectedIndex, eqList);
    }

    /**
     * Reads a single unnamed EQ from five bands at bytes 9–33, in the same 5-byte layout as
     * parseEqList, and always reports it with index 0.
     */
    public final void parseEqSettings(byte[] data, G1ParseCallback parseCallback) {
        G1EQ g1EQ = new G1EQ(null, 0, null, null, 0, 0, 0, null, null, false, 1023, null);
        g1EQ.setIndex(0);
        ArrayList bands = new ArrayList();
        int offset = 9;
        for (int bandIndex = 0; bandIndex < 5; bandIndex++) {
            G1EQ.Data band = new G1EQ.Data((short) 0, (byte) 0, (short) 0, 7, null);
            ByteConverter byteConverter = ByteConverter.INSTANCE;
            band.setFreq(ByteConverter.bytesToShort$default(byteConverter, new byte[]{data[offset], data[offset + 1]}, false, 2, null));
            band.setGain(data[offset + 2]);
            band.setQ(ByteConverter.bytesToShort$default(byteConverter, new byte[]{data[offset + 3], data[offset + 4]}, false, 2, null));
            offset += 5;
            bands.add(band);
        }
        g1EQ.setList(bands);
        parseCallback.onEq(g1EQ);
    }

    public final void parseDeviceValue(byte[] data, G1ParseCallback parseCallback) {
        int idx = data[9];
        int slotIdx = data[10];
        // The 4-byte value occupies bytes 11–14, so a packet of fewer than 15 bytes is dropped
        // silently.
        if (15 > data.length) {
            return;
        }
        parseCallback.onSlotValue(idx, slotIdx, ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, ArraysKt.copyOfRange(data, 11, 15), false, 2, null));
    }

    public final void parseName(byte[] data, G1ParseCallback parseCallback) {
        int idx = data[9];
        // The name ends at the first zero byte; without one nothing is reported
        byte[] rest = ArraysKt.copyOfRange(data, 10, data.length);
        int end = -1;
        for (int i = 0; i < rest.length; i++) {
            if (rest[i] == 0) {
                end = i;
                break;
            }
        }
        // end must be above zero, so a zero at byte 10 (an empty name) is also ignored. For
        // 'A','B',0 at bytes 10–12, end is 2 and bytes 10–11 become "AB".
        if (end > 0) {
            byte[] nameBytes = ArraysKt.copyOfRange(data, 10, end + 10);
            parseCallback.onNameChanged(idx, new String(nameBytes, Charsets.UTF_8));
        }
    }

    public final void parsePlayed(byte[] data, G1ParseCallback parseCallback) {
        PlayedInfo playedInfo = new PlayedInfo((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, 255, null);
        // Bytes 9–14 are required; a shorter packet is logged and dropped with no callback.
        if (data.length < 15) {
            logging.Logger.warn("parserPlayedDta 数据长度异常，无法解析");
            return;
        }
        playedInfo.setFingerKeyIdx(data[9]);
        playedInfo.setFingerKeySta(data[10]);
        playedInfo.setLineKeySta(data[11]);
        playedInfo.setPickKeyTrig(data[12]);
        playedInfo.setAPickVelocity(data[13]);
        playedInfo.setBPickVelocity(data[14]);
        // The tick (bytes 15–18) and pluck result (byte 19) are read only when the packet has at
        // least 21 bytes; otherwise they keep the values given to the constructor.
        if (data.length > 20) {
            playedInfo.setMidiTick(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, ArraysKt.copyOfRange(data, 15, 19), false, 2, null));
            playedInfo.setPluckResult(data[19]);
        }
        parseCallback.onPlayed(playedInfo);
    }

    public final void parseDuration(byte[] data, G1ParseCallback parseCallback) {
        // Duration is the 4-byte integer at bytes 9–12, read with no length check.
        parseCallback.onDuration(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, ArraysKt.copyOfRange(data, 9, 13), false, 2, null));
    }

    public final void parseState(byte[] data, G1ParseCallback parseCallback) {
        // Fixed layout from byte 9 to byte 23, with BPM as a 2-byte value at 14–15; there is no
        // length check, so the packet must hold at least 24 bytes.
        RunningState runningState = new RunningState((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, 0, 16383, null);
        runningState.setAckOrRpo(data[9]);
        runningState.setSysMode(data[10]);
        runningState.setBatteryLevel(data[11]);
        runningState.setBatteryCharge(data[12]);
        runningState.setTemperament(data[13]);
        runningState.setBpm(ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, new byte[]{data[14], data[15]}, false, 2, null));
        runningState.setMasterVolume(data[16]);
        runningState.setHeadphonePlugIn(data[17]);
        runningState.setDrumStart(data[18]);
        runningState.setBleConn(data[19]);
        runningState.setUsbMidiConn(data[20]);
        runningState.setDonnerPlayConn(data[21]);
        runningState.setMetronomeStart(data[22]);
        runningState.setAccompanyEn(data[23]);
        parseCallback.onStateChanged(runningState);
    }

    @Override
    public void parse(byte[] value, DeviceParseCallback callback, CommonSendPacket packet, boolean fromServer) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Plain MIDI channel messages carry no command byte, so they go straight to onFileData,
        // while SysEx starts continue on to command parsing.
        if (MidiParser.INSTANCE.isChannelStatus(value) && !MidiParser.INSTANCE.isSysExStart(value)) {
            callback.onFileData(MidiParser.INSTANCE.parseBytes(value, fromServer));
            return;
        }
        logging.Logger.log("parser:" + ((int) getCommand(value)));
        // Only G1 callbacks get command dispatch; other callbacks, and commands not listed below,
        // fall through to the base codec's parse.
        if (callback instanceof G1ParseCallback) {
            G1ParseCallback g1ParseCallback = (G1ParseCallback) callback;
            // The command byte selects the payload layout
            byte command = getCommand(value);
            if (command == 52) {
                parseEqList(value, g1ParseCallback);
                return;
            }
            if (command == 54) {
                parseEqSettings(value, g1ParseCallback);
                return;
            }
            if (command == 69) {
                parseState(value, g1ParseCallback);
                return;
            }
            if (command == 95) {
                parsePlayed(value, g1ParseCallback);
                return;
            }
            if (command == 99) {
                parseName(value, g1ParseCallback);
                return;
            }
            if (command == 101) {
                parseDeviceValue(value, g1ParseCallback);
                return;
            }
            if (command == 92) {
                parseDuration(value, g1ParseCallback);
                return;
            }
            if (command == 93) {
                // Jack event: byte 9 is the channel index and bytes 10–13 hold a 4-byte state.
                g1ParseCallback.onJackState(value[9], ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, ArraysKt.copyOfRange(value, 10, 14), false, 2, null));
                return;
            }
            logging.Logger.log("parser 其它类型数据，不解析");
        }
        super.parse(value, callback, packet, fromServer);
    }

    @Override
    public void handleSendResult(byte[] value, CommonSendPacket sendPacket, DeviceParseCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The case is chosen from the packet that was sent, not from the reply. A null anywhere
        // along this chain, or any other command, falls back to the base handler.
        if (sendPacket != null) {
            ChunkedDataSource source = sendPacket.getValues();
            if (source != null) {
                byte[] values = source.getData();
                if (values != null) {
                    byte command = CipherUtils.INSTANCE.readCommand(values);
                    if (command == 18 || command == 22) {
                        List list = ArraysKt.toList(values);
                        // Drops the second-to-last byte of the sent packet
                        List payload = new ArrayList();
                        payload.addAll((Collection) list.subList(0, 9));
                        payload.addAll((Collection) list.subList(9, list.size() - 2));
                        payload.add(list.get(list.size() - 1));
                        // Worked through for a 20-byte sent packet: payload keeps bytes 0–17 and
                        // 19 (19 entries), byteValue is sent byte 10, and the name is sent bytes
                        // 11–16, which is the payload up to but not including its last two
                        // entries.
                        byte byteValue = ((Number) payload.get(10)).byteValue();
                        String str = new String(CollectionsKt.toByteArray((Collection) payload.subList(11, payload.size() - 2)), Charsets.UTF_8);
                        boolean success = true;
                        // Success is read from byte 11 of the reply, where zero means success;
                        // command 22 reports a send event and command 18 a received file.
                        if (command == 22) {
                            if (value[11] != 0) {
                                success = false;
                            }
                            callback.onFileSentEvent(byteValue, str, success);
                            return;
                        }
                        if (value[11] != 0) {
                            success = false;
                        }
                        callback.onFileReceived(byteValue, str, success);
                        return;
                    }
                }
            }
        }
        super.handleSendResult(value, sendPacket, callback);
    }
}
