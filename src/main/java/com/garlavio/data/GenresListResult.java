/*
 * Response wrapper whose data holds a nullable list of Genres. Each Genres is a mutable Parcelable
 * holding a genre name, two image locations, a song count and a name color. Every field is a
 * string, including songCount, so no number parsing happens in this code.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class GenresListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final static class Data {
        public static final int $stable = 8;
        private List<Genres> list;

        public final List<Genres> getList() {
            return this.list;
        }
    }

    /**
     * All five fields are mutable strings; songCount and styleNameColor stay as text and are never
     * converted here.
     */
    public static final class Genres implements Parcelable {
        public static final int $stable = 8;
        public static final Parcelable.Creator<Genres> CREATOR = new Creator();
        private String genresName;

        private String imageUrl;

        private String songCount;

        private String styleNameColor;

        private String upImageUrl;

        /**
         * The parcel layout follows this parameter order, not the field declaration order:
         * genresName, imageUrl, upImageUrl, songCount, styleNameColor.
         */
        public Genres(String genresName, String imageUrl, String upImageUrl, String songCount, String styleNameColor) {
            this.genresName = genresName;
            this.imageUrl = imageUrl;
            this.upImageUrl = upImageUrl;
            this.songCount = songCount;
            this.styleNameColor = styleNameColor;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public Genres(String genresName, String imageUrl, String upImageUrl, String songCount, String styleNameColor, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : genresName, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : upImageUrl, (mask & 8) != 0 ? null : songCount, (mask & 16) != 0 ? null : styleNameColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class Creator implements Parcelable.Creator<Genres> {
            @Override
            public final Genres createFromParcel(Parcel parcel) {
                // Five string reads in constructor order; they must line up with writeToParcel, or
                // values land in the wrong fields, for example imageUrl and upImageUrl swapping.
                return new Genres(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final Genres[] newArray(int size) {
                return new Genres[size];
            }
        }

        public final String getGenresName() {
            return this.genresName;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getSongCount() {
            return this.songCount;
        }

        public final String getStyleNameColor() {
            return this.styleNameColor;
        }

        public final String getUpImageUrl() {
            return this.upImageUrl;
        }

        public final void setGenresName(String genresName) {
            this.genresName = genresName;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setSongCount(String songCount) {
            this.songCount = songCount;
        }

        public final void setStyleNameColor(String styleNameColor) {
            this.styleNameColor = styleNameColor;
        }

        public final void setUpImageUrl(String upImageUrl) {
            this.upImageUrl = upImageUrl;
        }

        public Genres() {
            // Mask 31 sets all five bits, so every field starts as null.
            this(null, null, null, null, null, 31, null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Same order as the constructor and Creator: upImageUrl comes before songCount even
            // though it is declared last.
            out.writeString(this.genresName);
            out.writeString(this.imageUrl);
            out.writeString(this.upImageUrl);
            out.writeString(this.songCount);
            out.writeString(this.styleNameColor);
        }
    }

    public final Data getData() {
        return this.data;
    }
}
