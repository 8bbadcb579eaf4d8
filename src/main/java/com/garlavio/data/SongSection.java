/*
 * An immutable Parcelable pair of section id and name. Both fields are final with getters only,
 * writeToParcel writes the id and then the name, and Creator reads them back in that order. The
 * no-argument constructor passes mask 3, so both values default to null.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class SongSection implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<SongSection> CREATOR = new Creator();
    private final String sectionId;
    private final String sectionName;

    public SongSection() {
        this((String) null, (String) null, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        // Reversing these two writes without changing createFromParcel would swap the id and the
        // name on the receiving side.
        parcel.writeString(this.sectionId);
        parcel.writeString(this.sectionName);
    }

    public SongSection(String sectionId, String sectionName) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public static final class Creator implements Parcelable.Creator<SongSection> {
        @Override
        public final SongSection createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right, so the first string read becomes sectionId and the
            // second becomes sectionName. Null strings pass through as null.
            return new SongSection(parcel.readString(), parcel.readString());
        }

        @Override
        public final SongSection[] newArray(int i) {
            return new SongSection[i];
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SongSection(String sectionId, String sectionName, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : sectionId, (mask & 2) != 0 ? null : sectionName);
    }
}
