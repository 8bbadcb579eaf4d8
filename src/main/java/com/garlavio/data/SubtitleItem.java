/*
 * Holds a subtitle's language and URL and makes them Parcelable; writeToParcel and
 * Creator.createFromParcel must handle the two strings in the same order, lang then httpUrl, or
 * the values swap on the way back.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubtitleItem implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<SubtitleItem> CREATOR = new SubtitleItem.Creator();
    private final String lang;
    private final String httpUrl;

    public SubtitleItem() {
        // Mask 3 sets bits 1 and 2, so both lang and httpUrl come out null.
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getHttpUrl() {
        return this.httpUrl;
    }

    public final String getLang() {
        return this.lang;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel layout that Creator reads back.
        out.writeString(this.lang);
        out.writeString(this.httpUrl);
    }

    public SubtitleItem(String lang, String httpUrl) {
        this.lang = lang;
        this.httpUrl = httpUrl;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public SubtitleItem(String lang, String httpUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : lang, (mask & 2) != 0 ? null : httpUrl);
    }

    public static final class Creator implements Parcelable.Creator<SubtitleItem> {
        @Override
        public final SubtitleItem createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString becomes lang and the
            // second httpUrl, matching writeToParcel.
            return new SubtitleItem(parcel.readString(), parcel.readString());
        }

        @Override
        public final SubtitleItem[] newArray(int size) {
            return new SubtitleItem[size];
        }
    }
}
