/*
 * Holds a title, a list of G1MusicXmlMeasure, a total chord count and a list of ChordAutoPlayItem
 * cells, and moves them through a Parcel. writeToParcel emits the title, the measure list, the
 * count and the cell list in that order, each list as a presence flag, a size and its items.
 * Creator reads the same sequence, passing each element to that element type's CREATOR. Only the
 * title is final; the other three fields can be replaced through setters.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class G1MusicXmlDetail implements Parcelable {

    public static final int $stable = 8;

    private final String title;

    private List<G1MusicXmlMeasure> measureList;

    private int chordsTotalCount;

    private List<ChordAutoPlayItem> cellList;

    public G1MusicXmlDetail() {
        // Mask 15 sets bits 0 to 3, so the title and both lists become null and chordsTotalCount
        // becomes 0.
        this(null, null, 0, null, 15, null);
    }

    public G1MusicXmlDetail(String title, List<G1MusicXmlMeasure> measureList, int chordsTotalCount, List<ChordAutoPlayItem> cellList) {
        this.title = title;
        this.measureList = measureList;
        this.chordsTotalCount = chordsTotalCount;
        this.cellList = cellList;
    }

    // Each set bit in mask replaces the matching argument with its default (null or 0)
    public G1MusicXmlDetail(String title, List<G1MusicXmlMeasure> measureList, int chordsTotalCount,
                            List<ChordAutoPlayItem> cellList, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 keeps the title and both lists but forces chordsTotalCount to 0.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : measureList,
                (mask & 4) != 0 ? 0 : chordsTotalCount, (mask & 8) != 0 ? null : cellList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<ChordAutoPlayItem> getCellList() {
        return cellList;
    }

    public final int getChordsTotalCount() {
        return chordsTotalCount;
    }

    public final List<G1MusicXmlMeasure> getMeasureList() {
        return measureList;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCellList(List<ChordAutoPlayItem> cellList) {
        this.cellList = cellList;
    }

    public final void setChordsTotalCount(int chordsTotalCount) {
        this.chordsTotalCount = chordsTotalCount;
    }

    public final void setMeasureList(List<G1MusicXmlMeasure> measureList) {
        this.measureList = measureList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);

        // 0 marks a null list; 1 is followed by the size and each measure, so an empty list stays
        // distinct from null.
        if (measureList == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(measureList.size());
            for (G1MusicXmlMeasure item: measureList) {
                item.writeToParcel(out, flags);
            }
        }

        // Written between the two lists, so the reader must take this int right after the last
        // measure.
        out.writeInt(chordsTotalCount);

        // Uses the same flag, size and items layout as measureList.
        if (cellList == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(cellList.size());
            for (ChordAutoPlayItem item: cellList) {
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<G1MusicXmlDetail> {

        @Override
        public G1MusicXmlDetail createFromParcel(Parcel parcel) {
            String title = parcel.readString();

            List<G1MusicXmlMeasure> measureList = null;
            // A nonzero flag means a size and that many measures follow.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                measureList = new ArrayList<>(size);
                for(int i = 0; i != size; i++) {
                    measureList.add(G1MusicXmlMeasure.CREATOR.createFromParcel(parcel));
                }
            }

            // Read at this point to match the write order; moving it would shift every later
            // value.
            int chordsTotalCount = parcel.readInt();

            List<ChordAutoPlayItem> cellList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                cellList = new ArrayList<>(size);
                for(int i = 0; i != size; i++) {
                    cellList.add(ChordAutoPlayItem.CREATOR.createFromParcel(parcel));
                }
            }

            // Both lists come back null or filled exactly as written, and the count is restored as
            // the same int.
            return new G1MusicXmlDetail(title, measureList, chordsTotalCount, cellList);
        }

        @Override
        public G1MusicXmlDetail[] newArray(int size) {
            return new G1MusicXmlDetail[size];
        }
    }

    public static final Parcelable.Creator<G1MusicXmlDetail> CREATOR = new G1MusicXmlDetail.Creator();
}
