package app.bigdata;

import java.util.Comparator;

import qw.v_2;

import tw.b_2;

/**
 * 包序排序
 */
public final class PacketSeqComparator implements Comparator {
    /**
     * Orders packets by the unsigned sequence byte at index 12.
     */
    @Override
    public final int compare(Object t1, Object t2) {
        int firstSeq = v_2.c(((byte[])t1)[12]) & 255;
        int secondSeq = v_2.c(((byte[])t2)[12]) & 255;
        return b_2.d(firstSeq, secondSeq);
    }
}
