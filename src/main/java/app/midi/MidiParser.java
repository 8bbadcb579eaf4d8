/*
 * Turns raw MIDI bytes into MidiEventItem records holding a time, a status and up to two data
 * bytes, and offers small predicates that classify the first bytes of a message. parseBytes either
 * walks fixed-size messages itself or hands over to parseMessages. parseMessages also handles
 * running status, giving bare data bytes the last event's status and time, and skips byte pairs
 * that isMultiPacketStart recognizes. The class keeps no state, so calls on INSTANCE do not affect
 * each other.
 */
package app.midi;

import midi.MidiEventItem;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.config.ByteConverter;

public final class MidiParser {
    public static final MidiParser INSTANCE = new MidiParser();

    /**
     * position visits every byte but acts only when it equals i, the start of the next message, so
     * bytes a step passes over are skipped. A message cut short at the end stops parsing and
     * returns the events found so far.
     */
    public final List<MidiEventItem> parseMessages(byte[] bytes) {
        List<MidiEventItem> arrayList = new ArrayList<>();
        int length = bytes.length;
        int i = 0;
        for (int position = 0; position < length; position++) {
            if (i == position) {
                byte current = bytes[position];
                // A status byte followed by a byte from 0xF1 to 0xFE, anywhere but index 0, is
                // skipped together with the two bytes after it; at position 4, parsing resumes at
                // 7.
                if (position != 0 && bytes.length > position + 1 && isMultiPacketStart(current, bytes[position + 1])) {
                    if (isMultiPacketStart(current, bytes[position + 1])) {
                        i = position + 3;
                        continue;
                    }
                    if (bytes[position + 1] == -16) {
                        Logger.INSTANCE.warn("外部数据处理有问题：F0");
                        continue;
                    }
                }
                int step = 3;
                if (-128 <= current && current < 0) {
                    int high = (current & 255) >> 4;
                    // High nibble 0xC or 0xD marks a two-byte message, and its event gets 0 as the
                    // second data byte.
                    if (high == 12 || high == 13) {
                        if (bytes.length < i + 2) {
                            return arrayList;
                        }
                        arrayList.add(new MidiEventItem(System.currentTimeMillis(), bytes[i], bytes[i + 1], (byte) 0));
                        i += 3;
                        continue;
                    }
                    // Other 0xF_ statuses produce no event, and two bytes are passed over.
                    if (high == 15) {
                        i += 2;
                        continue;
                    }
                    if (bytes.length < i + 3) {
                        return arrayList;
                    }
                    arrayList.add(new MidiEventItem(System.currentTimeMillis(), bytes[i], bytes[i + 1], bytes[i + 2]));
                    // A status byte right after a three-byte event that does not start a skipped
                    // pair is stepped over too. Example: 90 3C 40 80 3C 00 yields 90 3C 40, then
                    // 90 3C 00 by running status from index 4.
                    if (bytes.length > i + 3) {
                        byte next = bytes[i + 3];
                        // bytes[i + 4] is read only when it exists.
                        if (-128 <= next && next < 0 && (bytes.length <= i + 4 || !isMultiPacketStart(next, bytes[i + 4]))) {
                            step = 4;
                        }
                    }
                } else {
                    // A data byte before any status is logged and skipped; parsing goes on at the
                    // next byte.
                    if (arrayList.size() <= 0) {
                        Logger.INSTANCE.warn("数据为空，按理说非法");
                        i++;
                        continue;
                    }
                    // Running status: two data bytes become an event with the previous event's
                    // status and time.
                    MidiEventItem last = arrayList.get(arrayList.size() - 1);
                    if (bytes.length < i + 2) {
                        return arrayList;
                    }
                    arrayList.add(new MidiEventItem(last.getCurrentTime(), last.getStatus(), bytes[i], bytes[i + 1]));
                    // Step 2 applies when the next byte is a data byte, begins a skipped pair, or
                    // does not exist; a lone status byte there is passed over with step 3.
                    if (bytes.length > i + 2) {
                        byte next = bytes[i + 2];
                        if (-128 > next || next >= 0 || (bytes.length > i + 3 && isMultiPacketStart(next, bytes[i + 3]))) {
                            step = 2;
                        }
                    } else {
                        step = 2;
                    }
                }
                i += step;
            }
        }
        return arrayList;
    }

    /**
     * True when the first byte is a status from 0x80 to 0xFE, or is 0xFF followed by a byte other
     * than 0x55. An empty list gives false.
     */
    public final boolean isStatusStartList(List<Byte> list) {
        if (!list.isEmpty()) {
            byte byteValue = list.get(0).byteValue();
            if (-128 <= byteValue && byteValue < -1) {
                return true;
            }
        }
        return list.size() > 1 && list.get(0).byteValue() == -1 && list.get(1).byteValue() != 85;
    }

    /**
     * Same test as isStatusStartList, for an array.
     */
    public final boolean isStatusStart(byte[] values) {
        if (!(values.length == 0)) {
            byte first = values[0];
            if (-128 <= first && first < -1) {
                return true;
            }
        }
        return values.length > 1 && values[0] == -1 && values[1] != 85;
    }

    /**
     * Channel statuses 0x80 through 0xEF; an empty array gives false.
     */
    public final boolean isChannelStatus(byte[] values) {
        if (!(values.length == 0)) {
            byte first = values[0];
            if (-128 <= first && first < -16) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSysExStart(byte[] values) {
        return !(values.length == 0) && values[0] == -16;
    }

    /**
     * Any status byte followed by one of 0xF1 to 0xFE.
     */
    public final boolean isMultiPacketStart(byte first, byte second) {
        return -128 <= first && first < 0 && -15 <= second && second < -1;
    }

    /**
     * With parseAsPackets the work goes to parseMessages. Otherwise messages are read by status
     * nibble with no running status: 0xC and 0xD take two bytes, 0xF_ one byte, all others three.
     * Example: C0 05 90 3C 40 gives C0 05 0 and 90 3C 40.
     */
    public final List<MidiEventItem> parseBytes(byte[] values, boolean parseAsPackets) {
        List<MidiEventItem> arrayList = new ArrayList<>();
        if (parseAsPackets) {
            return parseMessages(values);
        }
        int length = values.length;
        int i = 0;
        for (int position = 0; position < length; position++) {
            if (i == position) {
                int high = (values[position] & 255) >> 4;
                if (high != 12 && high != 13) {
                    if (high != 15) {
                        if (values.length <= i + 2) {
                            // A three-byte message without enough bytes is logged with the
                            // converted input and its index. i does not move, so the rest of the
                            // array is passed over.
                            Logger.INSTANCE.logException(new Exception("midi receive data:" + ByteConverter.bytesToString(values) + "----index:" + i));
                        } else {
                            arrayList.add(new MidiEventItem(System.currentTimeMillis(), values[i], values[i + 1], values[i + 2]));
                            i += 3;
                        }
                    } else {
                        i++;
                    }
                } else {
                    if (values.length <= i + 1) {
                        return arrayList;
                    }
                    arrayList.add(new MidiEventItem(System.currentTimeMillis(), values[i], values[i + 1], (byte) 0));
                    i += 2;
                }
            }
        }
        return arrayList;
    }
}
