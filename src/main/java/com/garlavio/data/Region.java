/*
 * Immutable Parcelable holding a region's English name, three-letter code and phone code, all
 * nullable strings. It is written and read as three strings in that fixed order; RegionsResult
 * carries a list of these.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Region implements Parcelable {

    private final String englishName;
    private final String threeLetterCode;
    private final String phoneCode;
    public static final Parcelable.Creator<Region> CREATOR = new Creator();
    public static final int $stable = 0;

    public Region() {
        // Mask 7 sets all three bits, so each field defaults to null.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    public Region(String englishName, String threeLetterCode, String phoneCode) {
        this.englishName = englishName;
        this.threeLetterCode = threeLetterCode;
        this.phoneCode = phoneCode;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public Region(String englishName, String threeLetterCode, String phoneCode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps the two names passed in and nulls only phoneCode; marker is never
        // read.
        this((mask & 1) != 0 ? null : englishName,
                (mask & 2) != 0 ? null : threeLetterCode,
                (mask & 4) != 0 ? null : phoneCode);
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    public final String getThreeLetterCode() {
        return this.threeLetterCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the argument order in createFromParcel.
        out.writeString(this.englishName);
        out.writeString(this.threeLetterCode);
        out.writeString(this.phoneCode);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Region> {
        @Override
        public final Region createFromParcel(Parcel parcel) {
            // The three reads run left to right, so they fill englishName, threeLetterCode and
            // phoneCode in the order they were written.
            return new Region(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Region[] newArray(int size) {
            return new Region[size];
        }
    }
}
