/*
 * Pairs an instrument type string with a list of ResStyle records and carries both between Android
 * components as a Parcelable. Both fields are final, so an instance keeps the same references
 * after construction, though the list is shared with whoever supplied it. writeToParcel writes the
 * type, then a 0/1 presence int, a count and each ResStyle in turn. The Creator reads back the
 * same sequence, so the two must stay in step.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstrumentGenres implements Parcelable {
    public static final int $stable = 8;

    private final String instrumentType;

    private final List<ResStyle> styleList;

    public static final Parcelable.Creator<InstrumentGenres> CREATOR;

    public InstrumentGenres(String instrumentType, List<ResStyle> styleList) {
        this.instrumentType = instrumentType;
        this.styleList = styleList;
    }

    // Each set bit in mask replaces the matching argument with null.
    public InstrumentGenres(String instrumentType, List styleList, int mask, DefaultConstructorMarker marker) {
        // Mask 3 sets both bits and gives a null type and a null list; mask 1 nulls only the type.
        this((mask & 1) != 0 ? null : instrumentType, (mask & 2) != 0 ? null : styleList);
    }

    public InstrumentGenres() {
        this(null, null, 3, null);
    }

    public final String getInstrumentType() {
        return this.instrumentType;
    }

    public final List<ResStyle> getStyleList() {
        return this.styleList;
    }

    static {
        // CREATOR is assigned in a static initializer; Android finds it by this field name when
        // unparcelling.
        CREATOR = new InstrumentGenres.Creator();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getInstrumentType());
        List<ResStyle> styles = getStyleList();
        // Returning early after the 0 flag means a null list writes no count and no elements.
        if (styles == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(styles.size());
        Iterator<ResStyle> it2 = styles.iterator();
        while (it2.hasNext()) {
            ((ResStyle) it2.next()).writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<InstrumentGenres> {
        @Override
        public final InstrumentGenres createFromParcel(Parcel in) {
            String readString = in.readString();
            ArrayList arrayList = null;
            // A nonzero flag means a count and that many ResStyle records follow; otherwise the
            // list stays null, so null and empty lists stay distinct after a round trip.
            if (in.readInt() != 0) {
                int readInt = in.readInt();
                arrayList = new ArrayList(readInt);
                for (int i2 = 0; i2 != readInt; i2++) {
                    arrayList.add(ResStyle.CREATOR.createFromParcel(in));
                }
            }
            return new InstrumentGenres(readString, arrayList);
        }

        @Override
        public final InstrumentGenres[] newArray(int size) {
            return new InstrumentGenres[size];
        }
    }
}
