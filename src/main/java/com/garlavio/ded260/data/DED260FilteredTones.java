/*
 * Holds a filter index, a count and a list of DED260AudioToneInfo entries, and each setter stores
 * its value as given. count is a separate field, so nothing here keeps it equal to the list size,
 * and list may be null.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DED260FilteredTones {
    public static final int $stable = 8;
    private int filterIndex;
    private int count;
    private List<DED260AudioToneInfo> list;

    public DED260FilteredTones() {
        // Mask 7 sets all three bits, so the new object has filterIndex 0, count 0 and a null
        // list.
        this(0, 0, null, 7, null);
    }

    public final int getCount() {
        return this.count;
    }

    public final int getFilterIndex() {
        return this.filterIndex;
    }

    public final List<DED260AudioToneInfo> getList() {
        return this.list;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public final void setList(List<DED260AudioToneInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DED260FilteredTones(filterIndex=" + this.filterIndex + ", count=" + this.count + ", list=" + this.list + ")";
    }

    public DED260FilteredTones(int filterIndex, int count, List<DED260AudioToneInfo> list) {
        this.filterIndex = filterIndex;
        this.count = count;
        this.list = list;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260FilteredTones(int filterIndex, int count, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 covers filterIndex, bit 1 count and bit 2 list; for example, mask 3 zeroes both
        // ints and keeps the list.
        this((mask & 1) != 0 ? 0 : filterIndex, (mask & 2) != 0 ? 0 : count, (mask & 4) != 0 ? null : list);
    }
}
