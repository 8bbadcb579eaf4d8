/*
 * Holds the metadata for one media entry (type and note bytes, a start offset and size,
 * identifiers, path, duration and sample rate) and moves it between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in a fixed order, and
 * MedoFileItemCreator.createFromParcel reads them back in that same order, so the two must be
 * changed together. PresetInfo and SongInfo call these two methods directly to embed items inside
 * their own parcels.
 */
package com.garlavio.medo.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MedoFileItem implements Parcelable {

    private byte fileType;

    private byte note;

    private short fileItemSize;

    private int fileStartOffset;

    private int fileSize;

    private String uuid;

    private String md5;

    private String fileName;

    private String path;

    private long duration;

    private int sampleRate;

    /**
     * Starts every number at zero and every string at null, so a fresh item parcels as zeros and
     * null strings.
     */
    public MedoFileItem() {
        this((byte) 0, (byte) 0, (short) 0, 0, 0, null, null, null,
                null, 0L, 0);
    }

    public MedoFileItem(byte fileType, byte note, short fileItemSize,
                        int fileStartOffset, int fileSize, String uuid,
                        String md5, String fileName, String path, long duration, int sampleRate) {
        this.fileType = fileType;
        this.note = note;
        this.fileItemSize = fileItemSize;
        this.fileStartOffset = fileStartOffset;
        this.fileSize = fileSize;
        this.uuid = uuid;
        this.md5 = md5;
        this.fileName = fileName;
        this.path = path;
        this.duration = duration;
        this.sampleRate = sampleRate;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<MedoFileItem> CREATOR = new MedoFileItemCreator();

    public final byte getFileType() {
        return fileType;
    }

    public final byte getNote() {
        return note;
    }

    public final int getFileStartOffset() {
        return fileStartOffset;
    }

    public final int getFileSize() {
        return fileSize;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public final void setNote(byte note) {
        this.note = note;
    }

    public final void setFileItemSize(short fileItemSize) {
        this.fileItemSize = fileItemSize;
    }

    public final void setFileStartOffset(int fileStartOffset) {
        this.fileStartOffset = fileStartOffset;
    }

    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getSampleRate() {
        return sampleRate;
    }

    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MedoFileItem(fileType=" + fileType + ", note=" + note + ", fileItemSize=" + fileItemSize + ", fileStartOffset=" + fileStartOffset + ", fileSize=" + fileSize + ", uuid=" + uuid + ", md5=" + md5 + ", fileName=" + fileName + ", path=" + path + ", duration=" + duration + ", sampleRate=" + sampleRate + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(fileType);
        out.writeByte(note);
        // The short is widened to a four-byte int here, and createFromParcel narrows it back with
        // a cast; this loses nothing because the value started as a short, e.g. 300 is written as
        // 300 and read back as 300.
        out.writeInt(fileItemSize);
        out.writeInt(fileStartOffset);
        out.writeInt(fileSize);
        // Parcel.writeString accepts null, so unset string fields round-trip as null.
        out.writeString(uuid);
        out.writeString(md5);
        out.writeString(fileName);
        out.writeString(path);
        out.writeLong(duration);
        out.writeInt(sampleRate);
    }

    public static final class MedoFileItemCreator implements Creator {

        @Override
        public final MedoFileItem createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads below happen in
            // exactly the order writeToParcel wrote them; reordering either the writes or these
            // arguments would shift every later field.
            return new MedoFileItem((byte) parcel.readByte(),
                    (byte) parcel.readByte(),
                    (short) parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt());
        }

        @Override
        public final MedoFileItem[] newArray(int size) {
            return new MedoFileItem[size];
        }
    }
}
