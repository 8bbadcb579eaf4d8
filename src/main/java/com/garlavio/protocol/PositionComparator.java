/*
 * Orders raw frames by the byte at offset 10, read through PacketParser. PacketParser.sendPackets
 * uses this order.
 */
package com.garlavio.protocol;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        byte[] firstBytes = (byte[]) first;
        PacketParser parser = PacketParser.instance;
        // The Byte compare is signed, so values 0x80 to 0xFF sort before 0x00.
        return ComparisonsKt.compareValues(parser.getByteAt10(firstBytes), parser.getByteAt10((byte[]) second));
    }
}
