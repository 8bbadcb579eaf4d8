/*
 * Describes one song and moves it between Android components as a Parcelable. Identity and upload
 * details are final, while lock status, best results and content URLs have setters so a loaded
 * Song can be updated in place. writeToParcel and Creator.createFromParcel share a positional
 * format in which each nullable Integer travels as a presence flag plus value and the audio URLs
 * as a string list. isLocked reads lockStatus case-insensitively against LOCK.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class Song implements Parcelable {

    public static final int $stable = 8;

    /**
     * Android finds this static CREATOR by name when unparceling a Song, so it must keep its name
     * and stay public static.
     */
    public static final Parcelable.Creator<Song> CREATOR = new Song.Creator();
    private final long songId;

    private final String name;

    private final String author;

    private final String level;

    private final String imageUrl;

    private String lockStatus;

    /**
     * The four best-result fields are nullable Integers whose null survives parceling, while a
     * no-argument Song starts them at 0 instead.
     */
    private Integer maxStar;

    private Integer maxScore;

    private Integer maxCorrectRate;

    private Integer maxCombo;

    private String type;

    private String introduce;

    private String xmlUrl;

    private String midiUrl;

    private String musicImageUrl;

    /**
     * The reference is stored without copying, so any later change made to the list passed in
     * shows up through getAudioUrlList.
     */
    private final List<String> audioUrlList;

    private final String genresCode;

    private final String genresName;

    private final String uploaderId;

    private final String uploaderNickName;

    private final String uploaderAvatarUrl;

    private final long uploadTime;

    public Song() {
        // Mask 4194303 is 2^22 - 1, setting all twenty-two default bits: songId and uploadTime
        // become 0, the four best-result Integers become 0, and every other reference is null.
        this(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 0L, 4194303, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public final List<String> getAudioUrlList() {
        return this.audioUrlList;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getGenresCode() {
        return this.genresCode;
    }

    public final String getGenresName() {
        return this.genresName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    public final Integer getMaxCombo() {
        return this.maxCombo;
    }

    public final Integer getMaxCorrectRate() {
        return this.maxCorrectRate;
    }

    public final Integer getMaxScore() {
        return this.maxScore;
    }

    public final Integer getMaxStar() {
        return this.maxStar;
    }

    public final String getMidiUrl() {
        return this.midiUrl;
    }

    public final String getMusicImageUrl() {
        return this.musicImageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSongId() {
        return this.songId;
    }

    public final String getType() {
        return this.type;
    }

    public final long getUploadTime() {
        return this.uploadTime;
    }

    public final String getUploaderAvatarUrl() {
        return this.uploaderAvatarUrl;
    }

    public final String getUploaderId() {
        return this.uploaderId;
    }

    public final String getUploaderNickName() {
        return this.uploaderNickName;
    }

    public final String getXmlUrl() {
        return this.xmlUrl;
    }

    public final boolean isLocked() {
        String str = this.lockStatus;
        // Locale.ROOT keeps the upper-casing independent of the device locale; null stays null and
        // areEqual then returns false, so only a case-insensitive LOCK counts as locked.
        String upperCase = str != null ? str.toUpperCase(Locale.ROOT) : null;
        return Intrinsics.areEqual("LOCK", upperCase);
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Changing lockStatus changes what isLocked reports on its next call.
     */
    public final void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public final void setMaxCombo(Integer maxCombo) {
        this.maxCombo = maxCombo;
    }

    public final void setMaxCorrectRate(Integer maxCorrectRate) {
        this.maxCorrectRate = maxCorrectRate;
    }

    public final void setMaxScore(Integer maxScore) {
        this.maxScore = maxScore;
    }

    public final void setMaxStar(Integer maxStar) {
        this.maxStar = maxStar;
    }

    public final void setMidiUrl(String midiUrl) {
        this.midiUrl = midiUrl;
    }

    public final void setMusicImageUrl(String musicImageUrl) {
        this.musicImageUrl = musicImageUrl;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setXmlUrl(String xmlUrl) {
        this.xmlUrl = xmlUrl;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // songId goes first as a long, so the reader must start with readLong; every later field
        // follows the order below.
        out.writeLong(this.songId);
        out.writeString(this.name);
        out.writeString(this.author);
        out.writeString(this.level);
        out.writeString(this.imageUrl);
        out.writeString(this.lockStatus);

        // Nullable integers are written as a presence flag followed by the value
        Integer maxStar = this.maxStar;
        // For example, null writes the single int 0, while 85 writes 1 then 85; createFromParcel
        // reads the flag and reads a value only when the flag is non-zero, so both sides must keep
        // this pairing.
        if (maxStar == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(maxStar);
        }
        // The same flag-and-value pattern repeats for each remaining Integer, in the fixed order
        // maxScore, maxCorrectRate, then maxCombo.
        Integer maxScore = this.maxScore;
        if (maxScore == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(maxScore);
        }
        Integer maxCorrectRate = this.maxCorrectRate;
        if (maxCorrectRate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(maxCorrectRate);
        }
        Integer maxCombo = this.maxCombo;
        if (maxCombo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(maxCombo);
        }
        out.writeString(this.type);

        out.writeString(this.introduce);
        out.writeString(this.xmlUrl);
        out.writeString(this.midiUrl);
        out.writeString(this.musicImageUrl);
        // writeStringList records the size before the items, or a marker for a null list, which
        // createStringArrayList reads back as a new ArrayList or as null.
        out.writeStringList(this.audioUrlList);
        out.writeString(this.genresCode);
        out.writeString(this.genresName);
        out.writeString(this.uploaderId);
        out.writeString(this.uploaderNickName);
        out.writeString(this.uploaderAvatarUrl);
        out.writeLong(this.uploadTime);
    }

    public Song(
        long songId, String name, String author,
        String level, String imageUrl, String lockStatus,
        Integer maxStar, Integer maxScore, Integer maxCorrectRate,
        Integer maxCombo, String type, String introduce,
        String xmlUrl, String midiUrl, String musicImageUrl,
        List<String> audioUrlList, String genresCode, String genresName,
        String uploaderId, String uploaderNickName, String uploaderAvatarUrl, long uploadTime) {

        this.songId = songId;
        this.name = name;
        this.author = author;
        this.level = level;
        this.imageUrl = imageUrl;
        this.lockStatus = lockStatus;
        this.maxStar = maxStar;
        this.maxScore = maxScore;
        this.maxCorrectRate = maxCorrectRate;
        this.maxCombo = maxCombo;
        this.type = type;
        this.introduce = introduce;
        this.xmlUrl = xmlUrl;
        this.midiUrl = midiUrl;
        this.musicImageUrl = musicImageUrl;
        this.audioUrlList = audioUrlList;
        this.genresCode = genresCode;
        this.genresName = genresName;
        this.uploaderId = uploaderId;
        this.uploaderNickName = uploaderNickName;
        this.uploaderAvatarUrl = uploaderAvatarUrl;
        this.uploadTime = uploadTime;
    }

    // Default-argument constructor: bits in the mask select defaults for the omitted parameters
    public Song(
        long songId, String name,
        String author, String level,
        String imageUrl, String lockStatus,
        Integer maxStar, Integer maxScore,
        Integer maxCorrectRate, Integer maxCombo,
        String type, String introduce,
        String xmlUrl, String midiUrl,
        String musicImageUrl, List list,
        String genresCode, String genresName,
        String uploaderId, String uploaderNickName,
        String uploaderAvatarUrl, long uploadTime, int i,
        DefaultConstructorMarker defaultConstructorMarker) {

        // Bits run from 1 for songId up to 2097152 for uploadTime; bits 64 to 512 default the
        // best-result Integers to 0 instead of null, and bit 512 is tested with the condition
        // inverted but still picks 0 when set. For example, mask 96 nulls lockStatus and sets
        // maxStar to 0.
        this((i & 1) != 0 ? 0L : songId, (i & 2) != 0 ? null : name,
            (i & 4) != 0 ? null : author, (i & 8) != 0 ? null : level,
            (i & 16) != 0 ? null : imageUrl, (i & 32) != 0 ? null : lockStatus,
            (i & 64) != 0 ? Integer.valueOf(0) : maxStar, (i & 128) != 0 ? Integer.valueOf(0) : maxScore,
            (i & 256) != 0 ? Integer.valueOf(0) : maxCorrectRate, (i & 512) == 0 ? maxCombo : Integer.valueOf(0), (i & 1024) != 0 ? null : type,
            (i & 2048) != 0 ? null : introduce, (i & 4096) != 0 ? null : xmlUrl,
            (i & 8192) != 0 ? null : midiUrl, (i & 16384) != 0 ? null : musicImageUrl,
            (i & 32768) != 0 ? null : list, (i & 65536) != 0 ? null : genresCode,
            (i & 131072) != 0 ? null : genresName, (i & 262144) != 0 ? null : uploaderId,
            (i & 524288) != 0 ? null : uploaderNickName, (i & 1048576) != 0 ? null : uploaderAvatarUrl,
            (i & 2097152) != 0 ? 0L : uploadTime);
    }

    /**
     * Rebuilds Songs by reading the fields in the order writeToParcel wrote them.
     */
    public static final class Creator implements Parcelable.Creator<Song> {
        @Override
        public final Song createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long songId = parcel.readLong();
            String name = parcel.readString();
            String author = parcel.readString();
            String level = parcel.readString();
            String imageUrl = parcel.readString();
            String lockStatus = parcel.readString();

            // The readInt in each condition consumes the presence flag first; the second readInt
            // runs only when the flag is non-zero, so a null takes one int and a value takes two,
            // matching writeToParcel.
            Integer maxStar = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer maxScore = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer maxCorrectRate = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer maxCombo = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String type = parcel.readString();
            String introduce = parcel.readString();
            String xmlUrl = parcel.readString();
            String midiUrl = parcel.readString();
            String musicImageUrl = parcel.readString();

            // The remaining reads sit in the argument list, which Java evaluates left to right, so
            // the string list is read before genresCode and the last readLong supplies uploadTime.
            return new Song(
                songId, name, author,
                level, imageUrl,
                lockStatus, maxStar, maxScore, maxCorrectRate, maxCombo, type,
                introduce, xmlUrl, midiUrl,
                musicImageUrl, parcel.createStringArrayList(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readLong());
        }

        @Override
        public final Song[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Song[size];
        }
    }
}
