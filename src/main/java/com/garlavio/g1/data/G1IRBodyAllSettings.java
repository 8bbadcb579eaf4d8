/*
 * Wraps a list of per-instrument IR body settings, finds an entry by instrument type, and parcels
 * the whole list through each element's own writeToParcel. Reader and writer share one format of a
 * presence flag, a count and then the elements, so null and empty lists stay distinct.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class G1IRBodyAllSettings implements Parcelable {
    public static final Parcelable.Creator<G1IRBodyAllSettings> CREATOR = new IrBodyAllSettingsCreator();
    private List<G1IRBodySettings> list;

    public G1IRBodyAllSettings() {
        // Mask 1 selects the default, giving a null list.
        this(null, 1, null);
    }

    public G1IRBodyAllSettings(List<G1IRBodySettings> list) {
        this.list = list;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public G1IRBodyAllSettings(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : list);
    }

    public final List<G1IRBodySettings> getList() {
        return this.list;
    }

    /**
     * Scans in list order and returns the first entry whose instrument type equals the argument,
     * so later duplicates are never returned. Returns null when the list is null or nothing
     * matches.
     */
    public final G1IRBodySettings findByInstrumentType(int instrumentType) {
        Object obj;
        List<G1IRBodySettings> list = this.list;
        if (list != null) {
            Iterator<G1IRBodySettings> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (((G1IRBodySettings) obj).getInstrumentType() == instrumentType) {
                    break;
                }
            }
            return (G1IRBodySettings) obj;
        }
        return null;
    }

    public final void setList(List<G1IRBodySettings> list) {
        this.list = list;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "G1IRBodyAllSettings( list=" + this.list + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        List<G1IRBodySettings> list = this.list;
        // Writes 0 and stops for a null list; otherwise writes 1, the count and each element, so
        // an empty list becomes 1 followed by 0.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        for (G1IRBodySettings g1IRBodySettings : list) {
            g1IRBodySettings.writeToParcel(parcel, flags);
        }
    }

    public static final class IrBodyAllSettingsCreator implements Parcelable.Creator<G1IRBodyAllSettings> {
        @Override
        public G1IRBodyAllSettings createFromParcel(Parcel parcel) {
            ArrayList<G1IRBodySettings> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // Each element is read with G1IRBodySettings.CREATOR, matching the
                    // element-by-element writes in writeToParcel.
                    list.add(G1IRBodySettings.CREATOR.createFromParcel(parcel));
                }
            }
            return new G1IRBodyAllSettings(list);
        }

        @Override
        public G1IRBodyAllSettings[] newArray(int size) {
            return new G1IRBodyAllSettings[size];
        }
    }
}
