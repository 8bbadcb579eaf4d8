/*
 * Stateless reader of fixed offsets in a received frame. It finds the command at bytes 7 and 8,
 * the status at bytes 4 and 5, the index at bytes 2 and 3, and a result byte three from the end.
 * dispatchResult forwards the command and that result byte to the event source, but only while a
 * sent message is pending.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import logging.Logger;

import ble.transfer.DeviceEventSource;

import app.config.ByteConverter;

public final class PacketParser {

    public static final PacketParser INSTANCE = new PacketParser();

    public final byte[] sliceCommandBytes(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return new byte[]{values[7], values[8]};
    }

    public final short parseCommand(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, sliceCommandBytes(values), false, 2, null);
    }

    public final byte[] sliceStatusBytes(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        if (values.length > 5) {
            return new byte[]{values[4], values[5]};
        }
        // Frames of 5 bytes or fewer give a single zero byte instead of two.
        return new byte[1];
    }

    public final short parseStatus(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, sliceStatusBytes(values), false, 2, null);
    }

    public final short parseIndexFromList(List<? extends Byte> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, new byte[]{values.get(2).byteValue(), values.get(3).byteValue()}, false, 2, null);
    }

    public final short parseIndex(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, new byte[]{values[2], values[3]}, false, 2, null);
    }

    public final boolean isSuccess(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Status value 1 means success.
        return parseStatus(values) == 1;
    }

    public final boolean isChecksumValid(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Valid means the byte three places from the end is zero; frames shorter than 3 bytes
        // throw.
        return values[values.length - 3] == 0;
    }

    public final void dispatchResult(byte[] value, CommonSendPacket lastMsg, DeviceEventSource callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Replies that arrive with no pending message are only logged.
        if (lastMsg == null) {
            Logger.log.debug("收到结果，但不是发送需要的");
            return;
        }
        short commandValue = parseCommand(value);
        byte byteValue = value[value.length - 3];

        // lastMsg only decides whether this call happens; none of its fields are passed.
        callback.clearSongMeta(commandValue, byteValue);
    }
}
