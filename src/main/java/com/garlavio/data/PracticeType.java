/*
 * Represents a practice type tree in which each node has a code, a name, a cover URL and an
 * optional list of child nodes, and can travel in an Android Parcel. writeToParcel writes a node's
 * three strings, then a presence flag, a count and each child in turn by recursion.
 * Creator.createFromParcel reads in exactly that order and rebuilds the children through CREATOR.
 * Changing the order on one side without the other would misread every later value.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PracticeType implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PracticeType> CREATOR = new Creator();

    private final String coverUrl;

    /**
     * Null and empty stay distinct across a parcel: null is written as flag 0, and an empty list
     * as flag 1 with size 0.
     */
    private final ArrayList<PracticeType> subList;
    private final String typeCode;
    private final String typeName;

    public static final class Creator implements Parcelable.Creator<PracticeType> {
        @Override // android.os.Parcelable.Creator
        public final PracticeType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            ArrayList arrayList = null;
            // Flag 0 means the sender's subList was null, so the rebuilt node gets null rather
            // than an empty list; a negative count from a corrupt parcel makes new ArrayList throw
            // IllegalArgumentException.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(PracticeType.CREATOR.createFromParcel(parcel));
                }
            }
            // The strings are read as typeCode, typeName and coverUrl, the order writeToParcel
            // writes them and the order the constructor expects.
            return new PracticeType(readString, readString2, readString3, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final PracticeType[] newArray(int size) {
            return new PracticeType[size];
        }
    }

    public PracticeType() {
        // Mask 15 sets bits 0 to 3, one per argument, so all four fields are null.
        this(null, null, null, null, 15, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final ArrayList<PracticeType> getSubList() {
        return this.subList;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.typeCode);
        parcel.writeString(this.typeName);
        parcel.writeString(this.coverUrl);
        ArrayList<PracticeType> arrayList = this.subList;
        if (arrayList == null) {
            parcel.writeInt(0);
            return;
        }
        // The size is written before the children so the reader knows how many nested nodes to
        // read; each child receives the same flags.
        parcel.writeInt(1);
        parcel.writeInt(arrayList.size());
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            PracticeType item = arrayList.get(index);
            index++;
            item.writeToParcel(parcel, flags);
        }
    }

    public PracticeType(String typeCode, String typeName, String coverUrl, ArrayList<PracticeType> subList) {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.coverUrl = coverUrl;
        this.subList = subList;
    }

    // Each set bit in mask replaces the matching argument with null
    public PracticeType(String typeCode, String typeName, String coverUrl, ArrayList subList, int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 3 of mask cover typeCode, typeName, coverUrl and subList in that order; marker
        // is not read.
        this((mask & 1) != 0 ? null : typeCode, (mask & 2) != 0 ? null : typeName, (mask & 4) != 0 ? null : coverUrl, (mask & 8) != 0 ? null : subList);
    }
}
