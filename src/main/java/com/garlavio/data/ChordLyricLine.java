/*
 * Groups a line's ChordLyricChar items with an edit index, a start time and start ticks, builds
 * the line's text from the items' characters, and parcels the whole line. writeToParcel writes the
 * item count, then each item through ChordLyricChar.writeToParcel, then the scalar fields; Creator
 * reads them back in the same order, rebuilding each item through ChordLyricChar.CREATOR.
 * isLineAllChord is set only through setLineAllChord and is neither a constructor parameter nor
 * part of the parcel.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 每行数据
 */
public final class ChordLyricLine implements Parcelable {

    public static final Parcelable.Creator<ChordLyricLine> CREATOR = new ChordLyricLine.Creator();

    /**
     * Kept non-null: the constructor and setList reject null, and the default-mask paths
     * substitute a new ArrayList.
     */
    private List<ChordLyricChar> list = new ArrayList();

    /**
     * Only stored and parceled here; nothing checks it against the list's size.
     */
    private int editCharIndex = 0;

    private long startTime = -1;

    // ticks
    private long startTicks = 0;

    /**
     * The list is stored by reference, so later changes made by the caller show through getList.
     */
    public ChordLyricLine(List<ChordLyricChar> list, int editCharIndex, long startTime, long startTicks) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.editCharIndex = editCharIndex;
        this.startTime = startTime;
        this.startTicks = startTicks;
    }

    // mask 中置位的参数使用默认值
    public ChordLyricLine(List<ChordLyricChar> list, int editCharIndex, long startTime, long startTicks, int mask,
                          DefaultConstructorMarker marker) {
        // Bit 0x1 gives a new empty list, 0x2 editCharIndex 0, 0x4 startTime -1 and 0x8 startTicks
        // 0.
        this((mask & 1) != 0 ? new ArrayList<ChordLyricChar>() : list, (mask & 2) != 0 ? 0 : editCharIndex,
                (mask & 4) != 0 ? -1L : startTime, (mask & 8) != 0 ? 0L : startTicks);
    }

    /** Kotlin's one-argument form: the other three fields keep their defaults (mask 14). */
    public ChordLyricLine(List<ChordLyricChar> list) {
        // Because bit 0x4 is set, startTime ends up -1 rather than the 0L passed here.
        this(list, 0, 0L, 0L, 14, null);
    }

    public ChordLyricLine() {
        // Mask 15 sets every bit, so the null list is replaced by an empty ArrayList before the
        // primary constructor's null check runs.
        this(null, 0, 0, 0, 15, null);
    }

    /**
     * Defaults to false; because it is not parceled, a line rebuilt by Creator has false again.
     */
    private boolean isLineAllChord;

    public final List<ChordLyricChar> getList() {
        return list;
    }

    public final int getEditCharIndex() {
        return editCharIndex;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getStartTicks() {
        return startTicks;
    }

    public final boolean isLineAllChord() {
        return isLineAllChord;
    }

    public final void setList(List<ChordLyricChar> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final void setEditCharIndex(int editCharIndex) {
        this.editCharIndex = editCharIndex;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStartTicks(long startTicks) {
        this.startTicks = startTicks;
    }

    public final void setLineAllChord(boolean isLineAllChord) {
        this.isLineAllChord = isLineAllChord;
    }

    /**
     * getChar returns a Character, so append(Object) is used, and an item with a null char adds
     * the text "null".
     */
    public final String getLineString() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<ChordLyricChar> iterator = list.iterator();
        while (iterator.hasNext()) {
            stringBuffer.append(iterator.next().getChar());
        }
        String lineString = stringBuffer.toString();
        return lineString;
    }

    /**
     * Example: chars ' ', ' ', 'A', ' ', 'B' give "A B"; leading items with a null or whitespace
     * char are dropped, and once the first visible char is found, every later item is appended as
     * is.
     */
    public final String getLineStringTrimStart() {
        StringBuffer stringBuffer = new StringBuffer();
        List<ChordLyricChar> list = this.list;
        if (list != null) {
            // 跳过开头的空白字符
            boolean skippingLeading = true;
            for (ChordLyricChar chordLyricChar : list) {
                if (skippingLeading) {
                    Character char_ = chordLyricChar.getChar();
                    String trimmed = null;
                    String text = char_ != null ? char_.toString() : null;
                    if (text != null) {
                        trimmed = StringsKt.trim(text).toString();
                    }
                    if (!TextUtils.isEmpty(trimmed)) {
                        stringBuffer.append(chordLyricChar.getChar());
                        skippingLeading = false;
                    }
                } else {
                    stringBuffer.append(chordLyricChar.getChar());
                }
            }
        }
        String lineString = stringBuffer.toString();
        return lineString;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ChordLyricLine(list=");
        builder.append(list);
        builder.append(", editCharIndex=");
        builder.append(editCharIndex);
        builder.append(')');
        return builder.toString();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The count goes first because Creator needs it to know how many items to read before the
        // scalar fields.
        out.writeInt(list.size());
        Iterator<ChordLyricChar> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
        out.writeInt(editCharIndex);
        out.writeLong(startTime);
        out.writeLong(startTicks);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ChordLyricLine> {
        public final ChordLyricLine createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int index = 0; index != readInt; index++) {
                arrayList.add(ChordLyricChar.CREATOR.createFromParcel(parcel));
            }
            // The three scalars are read left to right in the order they were written after the
            // items.
            return new ChordLyricLine(arrayList, parcel.readInt(), parcel.readLong(), parcel.readLong());
        }

        public final ChordLyricLine[] newArray(int size) {
            return new ChordLyricLine[size];
        }
    }
}
