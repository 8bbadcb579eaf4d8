/*
 * Reads fixed-offset fields from raw frame byte arrays and passes frame lists on to
 * PacketProcessor. Two-byte fields at offsets 4, 8 and 16 are copied out and turned into shorts by
 * ByteConverter. Single bytes at 10, 11, 12, 18 and 19 are returned as they are. Callers must pass
 * arrays long enough for the offset being read, or indexing throws. sendPackets orders frames by
 * the byte at offset 10 before handing them to processMessages.
 */
package com.garlavio.protocol;

import chunk.ChunkedDataSource;

import kotlin.jvm.internal.Intrinsics;

import packet.Packet;

import java.util.Arrays;
import java.util.List;

import logging.Logger;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import processing.PacketProcessor;

import kotlin.UnsignedKt;

import kotlin.collections.CollectionsKt;

import app.config.ByteConverter;

public final class PacketParser {

    public static final PacketParser instance = new PacketParser();

    public final byte[] getRawField16(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return new byte[] { values[16], values[17] };
    }

    public final short getShortAt16(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Mask 2 leaves ByteConverter's second argument at its default, the same as toByteList, so
        // reading and encoding share one byte order.
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, getRawField16(values), false, 2, null);
    }

    public final byte getByteAt18(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return values[18];
    }

    public final byte getByteAt19(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return values[19];
    }

    public final byte getByteAt10(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return values[10];
    }

    public final byte[] getRawField4(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return new byte[] { values[4], values[5] };
    }

    public final short getShortAt4(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, getRawField4(values), false, 2, null);
    }

    public final byte[] getRawField8(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return new byte[] { values[8], values[9] };
    }

    public final short getShortAt8(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, getRawField8(values), false, 2, null);
    }

    public final byte getByteAt11(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return values[11];
    }

    public final byte getByteAt12(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return values[12];
    }

    public final boolean isSequenceMatch(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Bytes 4 and 5 are compared with the encoding of the short 1 from toByteList, so both
        // sides use the same byte order.
        return Arrays.equals(getRawField4(values), CollectionsKt.toByteArray(toByteList((short) 1)));
    }

    public final boolean isUnsupported(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        return false;
    }

    public final boolean containsOverview(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // The whole frame is decoded as UTF-8 and searched for the fixed marker text. Malformed
        // bytes become replacement characters instead of throwing.
        return StringsKt.contains(new String(values, Charsets.UTF_8), "主机和配件概览", false);
    }

    public final boolean isResponseSequential(Packet sendPacket, byte[] receiveValue) {
        Intrinsics.checkNotNullParameter(sendPacket, "sendPacket");
        Intrinsics.checkNotNullParameter(receiveValue, "receiveValue");
        // The reply's offset-4 short must be one above the short in the first chunk of the sent
        // packet. For example, sent 5 expects 6.
        return getShortAt4(((ChunkedDataSource) sendPacket.getChunks().get(0)).getData()) + 1 == getShortAt4(receiveValue);
    }

    public final boolean isFlagSet(byte[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // The signed byte is sign-extended to int before the unsigned compare. 0x80 becomes -128,
        // which as unsigned is 4294967168 and exceeds 128, while 0x7F gives 127. So the test is
        // true exactly when bit 7 of byte 6 is set.
        return UnsignedKt.uintCompare(values[6], 128) > 0;
    }

    public final void sendPackets(List<byte[]> list, MusicianCallback callback) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Logger.INSTANCE.log("parser msg");
        // sortedWith returns a new sorted list, so the caller's list keeps its order.
        PacketProcessor.INSTANCE.processMessages(CollectionsKt.sortedWith(list, new PositionComparator()), callback);
    }

    public final void sendAck(byte[] value, MusicianCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Logger.INSTANCE.log("parserAck msg");
        if (isUnsupported(value)) {
            PacketProcessor.INSTANCE.processAck(value, callback);
        }
    }

    public final List<Byte> toByteList(short value) {ByteConverter converter = ByteConverter.INSTANCE;
        return ByteConverter.shortToByteList$default(converter, value, false, 2, null);
    }
}
