/*
 * Computes and checks a 16-bit checksum over byte frames. The bytes from index 2 onward are summed
 * as unsigned values, optionally stopping two bytes short of the end, and the two's complement of
 * that sum is returned as a two-byte list built by ByteConverter. checksumList and checksumBytes
 * do the same work on a List and on an array. verifyChecksum recomputes the value over everything
 * but the last two bytes and compares it with those two trailing bytes.
 */
package com.garlavio.protocol;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.ByteConverter;

import kotlin.UByte;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ChecksumUtil {

    public static final ChecksumUtil instance = new ChecksumUtil();

    public static List checksumList$default(ChecksumUtil util, List list, boolean skipChecksum, int mask, Object marker) {
        // Bit 2 of mask means the caller left out skipChecksum, so it falls back to false.
        return util.checksumList(list, (mask & 2) != 0 ? false : skipChecksum);
    }

    // Two's complement of the unsigned byte sum, starting after the two header bytes
    public final List<Byte> checksumList(List<Byte> value, boolean skipChecksum) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A frame shorter than two bytes yields an empty list instead of a checksum, because the
        // sum starts at index 2.
        if (value.size() < 2) {
            return new ArrayList<>();
        } else {
            int end;
            // With skipChecksum set, the last two bytes, where a stored checksum sits, are kept
            // out of the sum.
            if (skipChecksum) {
                end = value.size() - 2;
            } else {
                end = value.size();
            }

            short sum = (short) 0;
            byte start = 2;

            for (int index = start; index < end; ++index) {
                // Masking with 255 makes a byte of 0xFF add 255 rather than -1. The short cast
                // keeps the running sum modulo 65536.
                sum = (short) (sum + (short) ((((Number) value.get(index)).byteValue()) & 255));
            }

            ByteConverter converter = ByteConverter.INSTANCE;
            // Example: body bytes 0x01 and 0x02 sum to 3, and ~3 + 1 is -3, which is 0xFFFD as 16
            // bits. Adding it back to the sum gives zero modulo 65536.
            short checksum = (short) (~(sum & '\uffff') + 1);
            return ByteConverter.shortToByteList$default(converter, checksum, false, 2, null);
        }
    }

    /**
     * Array counterpart of checksumList, with the same range rules and the same result.
     */
    public final List<Byte> checksumBytes(byte[] value, boolean skipChecksum) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.length < 2) {
            return new ArrayList<>();
        } else {
            int end;
            if (skipChecksum) {
                end = value.length - 2;
            } else {
                end = value.length;
            }

            short sum = (short) 0;
            byte start = 2;

            for (int index = start; index < end; ++index) {
                sum = (short) (sum + (short) ((value[index]) & 255));
            }

            ByteConverter converter = ByteConverter.INSTANCE;
            short checksum = (short) (~(sum & '\uffff') + 1);
            return ByteConverter.shortToByteList$default(converter, checksum, false, 2, null);
        }
    }

    public final boolean verifyChecksum(byte[] value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The checksum is taken over indices 2 up to length-2 and compared with the final two
        // bytes. For a 2- or 3-byte frame the computed list is empty, so the result is false.
        return Arrays.equals(
                CollectionsKt.toByteArray(this.checksumList(ArraysKt.toMutableList(value).subList(0, value.length - 2), false)),
                CollectionsKt.toByteArray(CollectionsKt.mutableListOf(new Byte[]{value[value.length - 2], value[value.length - 1]}))
        );
    }
}
