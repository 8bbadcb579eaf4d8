/*
 * Holds a song collection's id, title and image URL as final nullable Strings and lets it travel
 * as a Parcelable. writeToParcel writes the three strings in field order and
 * Creator.createFromParcel reads them back in that order through left-to-right argument
 * evaluation, so the two must stay in step.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SongCollection implements Parcelable {

    public static final int $stable = 0;

    /**
     * Android locates this static CREATOR by name to unparcel a SongCollection, so it must keep
     * its name.
     */
    public static final Parcelable.Creator<SongCollection> CREATOR = new Creator();

    private final String id;

    private final String title;

    private final String imageUrl;

    public SongCollection() {
        // Mask 7 sets bits 1, 2 and 4, so id, title and imageUrl all default to null.
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.imageUrl);
    }

    public SongCollection(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    // Default-argument constructor: bits in the mask select null for the omitted parameters
    public SongCollection(String id, String title, String imageUrl, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 nulls only title and keeps the passed id and imageUrl.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : imageUrl);
    }

    public static final class Creator implements Parcelable.Creator<SongCollection> {
        @Override
        public final SongCollection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Three reads in argument order give id, title, then imageUrl, the same order
            // writeToParcel uses.
            return new SongCollection(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SongCollection[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SongCollection[size];
        }
    }
}
