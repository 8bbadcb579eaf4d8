/*
 * Holds one chord entry's identifiers, names, image URL, descriptive text, two category strings, a
 * practice-challenge flag and two display URLs, and lets Android pass it between components
 * through a Parcel. writeToParcel writes the eleven fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order into the full constructor, so the
 * two must always change together. Six fields have setters. The category, flag and URL fields are
 * final and are set only at construction.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import qw.MusicKeys;

public final class Chord implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android finds this field by its name when rebuilding Chord objects from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Chord> CREATOR = new Chord.Creator();
    private String chordId;
    private String instrumentId;
    private String instrumentName;
    private String chordName;
    private String imageUrl;
    private String introduce;
    private final String firstCategory;
    private final String secondCategory;
    private final boolean hasPracticeChallenge;
    private final String showXmlUrl;
    private final String showMidiUrl;

    public static final class Creator implements Parcelable.Creator<Chord> {
        @Override
        public final Chord createFromParcel(Parcel in) {
            // Throws at once, naming "parcel", if the parcel is null, before any read happens.
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The reads follow the write order exactly: six strings, the two categories, an int
            // for the flag where any nonzero value means true, and then the XML and MIDI URLs. A
            // string written as null is read back as null and stored as is.
            return new Chord(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readString());
        }

        @Override
        public final Chord[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills the slots itself.
            return new Chord[size];
        }
    }

    public Chord() {
        // Mask 2047 is binary 11111111111, with one set bit for each of the eleven arguments, so
        // every field takes its default: null for each string and false for the flag.
        this(null, null, null, null, null, null, null, null, false, null, null, 2047, null);
    }

    public Chord(String chordId, String instrumentId, String instrumentName, String chordName, String imageUrl, String introduce, String firstCategory, String secondCategory, boolean hasPracticeChallenge, String showXmlUrl, String showMidiUrl) {
        super();

        this.chordId = chordId;
        this.instrumentId = instrumentId;
        this.instrumentName = instrumentName;
        this.chordName = chordName;
        this.imageUrl = imageUrl;
        this.introduce = introduce;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.hasPracticeChallenge = hasPracticeChallenge;
        this.showXmlUrl = showXmlUrl;
        this.showMidiUrl = showMidiUrl;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Chord(String chordId, String instrumentId, String instrumentName, String chordName, String imageUrl, String introduce, String firstCategory, String secondCategory, boolean hasPracticeChallenge, String showXmlUrl, String showMidiUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 nulls only chordName, and mask 256 forces hasPracticeChallenge to
        // false while keeping every other argument. The marker argument is never read.
        this((mask & 1) != 0 ? null : chordId,
                (mask & 2) != 0 ? null : instrumentId,
                (mask & 4) != 0 ? null : instrumentName,
                (mask & 8) != 0 ? null : chordName,
                (mask & 16) != 0 ? null : imageUrl,
                (mask & 32) != 0 ? null : introduce,
                (mask & 64) != 0 ? null : firstCategory,
                (mask & 128) != 0 ? null : secondCategory,
                (mask & 256) != 0 ? false : hasPracticeChallenge,
                (mask & 512) != 0 ? null : showXmlUrl,
                (mask & 1024) != 0 ? null : showMidiUrl);
    }

    @MusicKeys
    public static void getChordName$annotations() {
    }

    @MusicKeys
    public static void getImageUrl$annotations() {
    }

    @MusicKeys
    public static void getInstrumentId$annotations() {
    }

    @MusicKeys
    public static void getInstrumentName$annotations() {
    }

    @MusicKeys
    public static void getIntroduce$annotations() {
    }

    public final String getChordId() {
        return this.chordId;
    }

    public final String getChordName() {
        return this.chordName;
    }

    public final String getFirstCategory() {
        return this.firstCategory;
    }

    public final boolean getHasPracticeChallenge() {
        return this.hasPracticeChallenge;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final String getSecondCategory() {
        return this.secondCategory;
    }

    public final String getShowMidiUrl() {
        return this.showMidiUrl;
    }

    public final String getShowXmlUrl() {
        return this.showXmlUrl;
    }

    public final void setChordId(String chordId) {
        this.chordId = chordId;
    }

    public final void setChordName(String chordName) {
        this.chordName = chordName;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents, such as file descriptors, in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fails fast with an exception naming "out" when the target parcel is null.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.chordId);
        out.writeString(this.instrumentId);
        out.writeString(this.instrumentName);
        out.writeString(this.chordName);
        out.writeString(this.imageUrl);
        out.writeString(this.introduce);
        out.writeString(this.firstCategory);
        out.writeString(this.secondCategory);
        // A Parcel has no direct boolean write here, so the flag goes out as 1 or 0 and is
        // restored by the nonzero test in createFromParcel.
        out.writeInt(this.hasPracticeChallenge ? 1 : 0);
        out.writeString(this.showXmlUrl);
        out.writeString(this.showMidiUrl);
    }
}
