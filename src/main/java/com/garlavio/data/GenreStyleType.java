/*
 * Pairs a genre style code with its display name as an immutable Parcelable value; either string
 * may be null. Both writeToParcel and Creator put typeCode first, then typeName.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenreStyleType implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<GenreStyleType> CREATOR = new Creator();
    private final String typeCode;
    private final String typeName;

    public GenreStyleType() {
        // Mask 3 sets both bits, so both fields default to null.
        this(null, null, 3, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.typeCode);
        out.writeString(this.typeName);
    }

    public GenreStyleType(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GenreStyleType(String typeCode, String typeName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : typeCode, (mask & 2) != 0 ? null : typeName);
    }

    public static final class Creator implements Parcelable.Creator<GenreStyleType> {
        @Override
        public final GenreStyleType createFromParcel(Parcel parcel) {
            // Reads typeCode first, then typeName, mirroring writeToParcel.
            return new GenreStyleType(parcel.readString(), parcel.readString());
        }

        @Override
        public final GenreStyleType[] newArray(int size) {
            return new GenreStyleType[size];
        }
    }
}
