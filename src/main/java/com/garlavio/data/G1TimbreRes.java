/*
 * Holds one timbre resource record, with ID, names, instrument type, tempo, time signature, file
 * and image locations, and user flags, and passes it between Android components as a Parcelable.
 * Creator and writeToParcel share one field order, so the two must change together. equals and
 * hashCode rest on resId alone, so mutable flags such as beFavor and isChecked can change without
 * moving an instance within a hash set or map. getFileNameOnUI picks a display name, and
 * tran2FKChordStyle converts the record into a chord style, parsing the time signature on the way.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garlavio.flowkey.data.FKChordStyle;

import app.chord.PresetCodec;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.text.StringsKt;

import chords.PadDrawableFactory;

public final class G1TimbreRes implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android uses this to rebuild instances from a Parcel; Creator gives the read order.
     */
    public static final Parcelable.Creator<G1TimbreRes> CREATOR = new Creator();
    private long applyTime;
    private boolean beFavor;
    private final int bpm;
    private String genreStyleType;
    private String iconUrl;
    private final String imageUrl;
    private final String instrumentType;
    private boolean isChecked;
    private final String resFileName;
    private final String resName;

    /*
    资源ID
     */
    private final int resId;
    private String styleCode;
    private String styleName;
    private String timeSignature;
    private final String fileUrl;

    /**
     * The parameter order matches the parcel order, which lets createFromParcel pass each read
     * straight through.
     */
    public G1TimbreRes(int resId, String resName, String instrumentType, int bpm, String timeSignature, String resFileName, String imageUrl, String fileUrl, boolean beFavor, String styleName, String styleCode, String iconUrl, boolean checked, long applyTime, String genreStyleType) {
        this.resId = resId;
        this.resName = resName;
        this.instrumentType = instrumentType;
        this.bpm = bpm;
        this.timeSignature = timeSignature;
        this.resFileName = resFileName;
        this.imageUrl = imageUrl;
        this.fileUrl = fileUrl;
        this.beFavor = beFavor;
        this.styleName = styleName;
        this.styleCode = styleCode;
        this.iconUrl = iconUrl;
        this.isChecked = checked;
        this.applyTime = applyTime;
        this.genreStyleType = genreStyleType;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public G1TimbreRes(int resId, String resName, String instrumentType, int bpm, String timeSignature, String resFileName, String imageUrl, String fileUrl, boolean beFavor, String styleName, String styleCode, String iconUrl, boolean checked, long applyTime, String genreStyleType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : resId, (mask & 2) != 0 ? null : resName, (mask & 4) != 0 ? null : instrumentType, (mask & 8) != 0 ? 0 : bpm, (mask & 16) != 0 ? null : timeSignature, (mask & 32) != 0 ? null : resFileName, (mask & 64) != 0 ? null : imageUrl, (mask & 128) != 0 ? null : fileUrl, (mask & 256) != 0 ? false : beFavor, (mask & 512) != 0 ? null : styleName, (mask & 1024) != 0 ? null : styleCode, (mask & 2048) != 0 ? null : iconUrl, (mask & 4096) != 0 ? false : checked, (mask & 8192) != 0 ? 0L : applyTime, (mask & 16384) != 0 ? null : genreStyleType);
    }

    public static final class Creator implements Parcelable.Creator<G1TimbreRes> {
        @Override
        public final G1TimbreRes createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel exactly, with each boolean stored as an int where
            // any nonzero value means true. Reordering either side shifts every later field into
            // the wrong slot.
            return new G1TimbreRes(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readString());
        }

        @Override
        public final G1TimbreRes[] newArray(int size) {
            return new G1TimbreRes[size];
        }
    }

    /**
     * hashCode is overridden alongside this equals and uses resId alone, so equal objects hash
     * alike in hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof G1TimbreRes) {
            return this.resId == ((G1TimbreRes) obj).resId;
        }
        // An argument that is null or not a G1TimbreRes goes to Object.equals, which compares
        // identity and so returns false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.resId;
    }

    public final long getApplyTime() {
        return this.applyTime;
    }

    public final boolean getBeFavor() {
        return this.beFavor;
    }

    public final int getBpm() {
        return this.bpm;
    }

    /**
     * Picks a display name in three steps. A non-empty resName wins; otherwise a null or empty
     * resFileName yields ""; otherwise the song name that PresetCodec extracts from resFileName is
     * used, or resFileName itself when extraction gives null. Example: resName "" with resFileName
     * "demo.sty" and a null extraction returns "demo.sty". The result is never null.
     */
    public final String getFileNameOnUI() {
        if (!TextUtils.isEmpty(this.resName)) {
            String name = this.resName;
            if (name == null) {
                return "";
            }
            return name;
        }
        if (TextUtils.isEmpty(this.resFileName)) {
            return "";
        }
        PresetCodec presetCodec = PresetCodec.INSTANCE;
        String fileName = this.resFileName;
        String songName = presetCodec.extractSongName(fileName);
        // When extraction returns null, songName takes resFileName, which is non-empty here, so
        // the "" branch only guards against null.
        if (songName == null && (songName = this.resFileName) == null) {
            return "";
        }
        return songName;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getGenreStyleType() {
        return this.genreStyleType;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInstrumentType() {
        return this.instrumentType;
    }

    public final String getResFileName() {
        return this.resFileName;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getResName() {
        return this.resName;
    }

    public final String getStyleCode() {
        return this.styleCode;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final String getTimeSignature() {
        return this.timeSignature;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public final void setBeFavor(boolean beFavor) {
        this.beFavor = beFavor;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public final void setGenreStyleType(String genreStyleType) {
        this.genreStyleType = genreStyleType;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public final void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public final void setTimeSignature(String timeSignature) {
        this.timeSignature = timeSignature;
    }

    /**
     * Returns null when instrumentType is null or empty. Otherwise it fills a new FKChordStyle
     * with the instrument ID that PadDrawableFactory looks up, resFileName as the style file, and
     * bpm. The beat fields are set only when timeSignature is non-empty; otherwise they keep their
     * constructor values.
     */
    public final FKChordStyle tran2FKChordStyle() {
        FKChordStyle style = new FKChordStyle(0, 0, 0, 0, null, 31);
        if (TextUtils.isEmpty(this.instrumentType)) {
            return null;
        }
        PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
        String type = this.instrumentType;
        if (type == null) {
            type = "";
        }
        style.setInstrumentType(padDrawableFactory.getInstrumentId(type));
        style.setPickStyleFileName(this.resFileName);
        style.setStyleBPM(this.bpm);
        if (!TextUtils.isEmpty(this.timeSignature)) {
            String signature = this.timeSignature;
            // Time signature is written as "beatsPerMeasure/beatUnit"
            List parts = StringsKt.split(signature, new String[]{"/"}, false, 0);
            // For "3/4" the split gives ["3", "4"], so beats per measure is 3 and beat unit is 4.
            // A value without "/" leaves one part, and get(1) throws IndexOutOfBoundsException. A
            // non-numeric part throws NumberFormatException. Neither exception is caught here.
            style.setStyleBeatsPerMeasure(Integer.parseInt((String) parts.get(0)));
            style.setStyleBeatUnit(Integer.parseInt((String) parts.get(1)));
        }
        return style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resId);
        out.writeString(this.resName);
        out.writeString(this.instrumentType);
        out.writeInt(this.bpm);
        out.writeString(this.timeSignature);
        out.writeString(this.resFileName);
        out.writeString(this.imageUrl);
        out.writeString(this.fileUrl);
        out.writeInt(this.beFavor ? 1 : 0);
        out.writeString(this.styleName);
        out.writeString(this.styleCode);
        out.writeString(this.iconUrl);
        out.writeInt(this.isChecked ? 1 : 0);
        out.writeLong(this.applyTime);
        out.writeString(this.genreStyleType);
    }

    public G1TimbreRes() {
        // Mask 32767 is 2^15 − 1, with all fifteen bits set, so every argument is replaced: the
        // ints and applyTime become 0, the booleans false and the strings null.
        this(0, null, null, 0, null, null, null, null, false, null, null, null, false, 0L, null, 32767, null);
    }
}
