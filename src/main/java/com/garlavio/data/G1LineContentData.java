/*
 * Holds a title, an artist and a list of ChordLyricLine entries, all replaceable through setters,
 * and carries them through a Parcel. The list is written after the two strings as a presence flag,
 * then its size, then each line through ChordLyricLine.writeToParcel. Creator reads that layout
 * back with ChordLyricLine.CREATOR, so both sides must change together.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class G1LineContentData implements Parcelable {

    public static final int $stable = 8;

    private String title;

    private String artist;

    private List<ChordLyricLine> list;

    public G1LineContentData() {
        // Mask 7 sets bits 0 to 2, so title, artist and list all become null.
        this(null, null, null,  7, null);
    }

    public G1LineContentData(String title, String artist, List<ChordLyricLine> list) {
        this.title = title;
        this.artist = artist;
        this.list = list;
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public G1LineContentData(String title, String artist, List<ChordLyricLine> list, int mask,
                             DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : artist, (mask & 4) != 0 ? null : list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final List<ChordLyricLine> getList() {
        return this.list;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final void setList(List<ChordLyricLine> list) {
        this.list = list;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(artist);

        // The flag keeps a null list (0) apart from an empty one (1 followed by size 0), so either
        // comes back as it went in; a null element inside the list would throw
        // NullPointerException when its writeToParcel is called.
        if (this.list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.list.size());
            for (ChordLyricLine chordLyricLine: this.list) {
                chordLyricLine.writeToParcel(out, flags);
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<G1LineContentData> {

        @Override
        public G1LineContentData createFromParcel(Parcel parcel) {
            String title = parcel.readString();
            String artist = parcel.readString();

            List<ChordLyricLine> chordLyricLineList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // The list is presized to the count read back. Each ChordLyricLine consumes its
                // own bytes, so after the loop the parcel sits just past the list.
                chordLyricLineList = new ArrayList<>(size);
                for(int i = 0; i != size; i++) {
                    ChordLyricLine chordLyricLine =
                            ChordLyricLine.CREATOR.createFromParcel(parcel);
                    chordLyricLineList.add(chordLyricLine);
                }
            }

            return new G1LineContentData(title, artist, chordLyricLineList);
        }

        @Override
        public G1LineContentData[] newArray(int size) {
            return new G1LineContentData[size];
        }
    }

    public static final Parcelable.Creator<G1LineContentData> CREATOR = new G1LineContentData.Creator();
}
