/*
 * Mutable Parcelable describing a style entry: a name, a code, an icon URL, an instrument type and
 * an isChecked flag that setChecked can change after creation. writeToParcel writes the four
 * strings and the flag, as 1 or 0, in declaration order. The Creator reads them back in one
 * expression, and Java's left-to-right evaluation of its arguments keeps the same order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResStyle implements Parcelable {

    private String styleName;
    private String styleCode;
    private String iconUrl;
    /**
     * Primitive, so it never holds null; it defaults to false.
     */
    private boolean isChecked;
    private String instrumentType;
    public static final Parcelable.Creator<ResStyle> CREATOR = new Creator();
    public static final int $stable = 8;

    public ResStyle() {
        // Mask 31 sets all five bits: every string is null and isChecked is false.
        this((String)null, (String)null, (String)null, false, (String)null, 31, (DefaultConstructorMarker)null);
    }

    public ResStyle(String styleName, String styleCode, String iconUrl, boolean isChecked, String instrumentType) {
        this.styleName = styleName;
        this.styleCode = styleCode;
        this.iconUrl = iconUrl;
        this.isChecked = isChecked;
        this.instrumentType = instrumentType;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public ResStyle(String styleName, String styleCode, String iconUrl, boolean isChecked, String instrumentType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 forces isChecked to false while keeping the strings passed in.
        this((mask & 1) != 0 ? null : styleName,
                (mask & 2) != 0 ? null : styleCode,
                (mask & 4) != 0 ? null : iconUrl,
                (mask & 8) != 0 ? false : isChecked,
                (mask & 16) != 0 ? null : instrumentType);
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getInstrumentType() {
        return this.instrumentType;
    }

    public final String getStyleCode() {
        return this.styleCode;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Setters change this instance only; a copy made through the parcel keeps the values it had
     * when it was written.
     */
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public final void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.styleName);
        out.writeString(this.styleCode);
        out.writeString(this.iconUrl);
        // Written as an int; the reader turns any nonzero int back into true.
        out.writeInt(this.isChecked ? 1 : 0);
        out.writeString(this.instrumentType);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ResStyle> {
        @Override
        public final ResStyle createFromParcel(Parcel parcel) {
            // The readInt sits fourth among the arguments, so it lines up with isChecked's
            // position in the write order.
            return new ResStyle(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final ResStyle[] newArray(int size) {
            return new ResStyle[size];
        }
    }
}
