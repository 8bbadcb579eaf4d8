/*
 * Immutable Parcelable practice item holding an id, a name, a type code, an image URL and a list
 * of audio URL strings. All are fixed at construction because the fields are final and have no
 * setters. writeToParcel writes the four strings and then the list, and Creator.createFromParcel
 * reads them back in that order into the full constructor. The no-argument constructor nulls every
 * field, including the list, through the mask constructor.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class BasicPractice implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<BasicPractice> CREATOR = new Creator();
    private final List<String> audioUrlList;
    private final String musicImageUrl;
    private final String practiceId;
    private final String practiceName;
    private final String typeCode;

    public static final class Creator implements Parcelable.Creator<BasicPractice> {
        public BasicPractice createFromParcel(android.os.Parcel parcel) {
            // createStringArrayList pairs with writeStringList below; a null list written there
            // comes back as null.
            return new BasicPractice(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        public BasicPractice[] newArray(int size) {
            return new BasicPractice[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public BasicPractice() {
        // Mask 31 is five set bits, one per parameter, so all five fields become null.
        this((String) null, (String) null, (String) null, (String) null, (List) null, 31, (DefaultConstructorMarker) null);
    }

    public final List<String> getAudioUrlList() {
        return this.audioUrlList;
    }

    public final String getMusicImageUrl() {
        return this.musicImageUrl;
    }

    public final String getPracticeId() {
        return this.practiceId;
    }

    public final String getPracticeName() {
        return this.practiceName;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public BasicPractice(String practiceId, String practiceName, String typeCode, String musicImageUrl, List<String> audioUrlList) {
        this.practiceId = practiceId;
        this.practiceName = practiceName;
        this.typeCode = typeCode;
        this.musicImageUrl = musicImageUrl;
        this.audioUrlList = audioUrlList;
    }

    // Every parameter whose bit is set in mask falls back to null.
    public BasicPractice(String practiceId, String practiceName, String typeCode, String musicImageUrl, List audioUrlList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : practiceId, (mask & 2) != 0 ? null : practiceName, (mask & 4) != 0 ? null : typeCode, (mask & 8) != 0 ? null : musicImageUrl, (mask & 16) != 0 ? null : audioUrlList);
    }

    /**
     * flags is ignored. The list must stay last to match the read order in Creator.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.practiceId);
        parcel.writeString(this.practiceName);
        parcel.writeString(this.typeCode);
        parcel.writeString(this.musicImageUrl);
        parcel.writeStringList(this.audioUrlList);
    }
}
