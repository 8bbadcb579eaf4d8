/*
 * Orders byte-array packets ascending by byte 12 read unsigned, so 0x80 (128) sorts after 0x7F
 * (127).
 */
package app.bigdata;

import java.util.Comparator;

import kotlin.UByte;

import kotlin.comparisons.ComparisonsKt;

/**
 * 包序排序
 */
public final class PacketSeqComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        int firstSeq = (((byte[])t1)[12]) & 255;
        int secondSeq = (((byte[])t2)[12]) & 255;
        return ComparisonsKt.compareValues(firstSeq, secondSeq);
    }
}
