/*
 * A mutable track record with twenty-five fields, passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in one fixed order, and Creator.createFromParcel
 * reads them back in that order and hands them to the twenty-five-argument constructor, so the two
 * methods must change together. Each nullable value (citationCount, lastCitationTime, presetInfo)
 * is preceded by an int flag that says whether a value follows. The class is not final and most of
 * its getters and setters can be overridden, but parceling reads the fields directly and Creator
 * always builds a plain SongTrack.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.medo.data.PresetInfo;

public class SongTrack implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<SongTrack> CREATOR = new Creator();
    private boolean beSelfOwn;
    /**
     * This is the only boolean whose default, through the mask constructor, is true rather than
     * false.
     */
    private boolean beVisitable;
    private String category;
    /**
     * Nullable, so null and 0 are distinct states; writeToParcel and createFromParcel keep them
     * apart with a presence flag.
     */
    private Integer citationCount;
    private String filePath;
    private boolean hasFollow;
    private boolean hasRemoved;
    private String imagePath;
    private String imageUrl;
    /**
     * Nullable like citationCount and parceled the same way, with a flag before the long value.
     */
    private Long lastCitationTime;
    private String musicFileDecode;
    private String musicFileUrl;
    private String musicFileUuid;
    /**
     * An optional nested Parcelable, written inline inside this track's parcel data rather than as
     * a separate object.
     */
    private PresetInfo presetInfo;
    private String publishStatus;
    private String title;
    private long trackId;
    private long trackSid;
    private String type;
    private String uid;
    private String userAvatarUrl;
    private String userId;
    private String userIdentityType;
    private String userNickName;
    private String wavPath;

    public SongTrack() {
        // 33554431 is 2^25 - 1, which sets all twenty-five mask bits, so every field takes its
        // default. Most fields become 0, null or false, but citationCount and lastCitationTime
        // become 0 rather than null, and beVisitable becomes true.
        this(0, 0, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, false, false, (Integer) null, (Long) null, (String) null, false, (String) null, (String) null, (String) null, false, (PresetInfo) null, 33554431, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean getBeSelfOwn() {
        return this.beSelfOwn;
    }

    public final boolean getBeVisitable() {
        return this.beVisitable;
    }

    /**
     * Unlike the final accessors, this getter and most of the other getters and setters can be
     * overridden. The parcel code bypasses them and uses the fields.
     */
    public String getCategory() {
        return this.category;
    }

    public final Integer getCitationCount() {
        return this.citationCount;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public boolean getHasFollow() {
        return this.hasFollow;
    }

    public boolean getHasRemoved() {
        return this.hasRemoved;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public final Long getLastCitationTime() {
        return this.lastCitationTime;
    }

    public String getMusicFileDecode() {
        return this.musicFileDecode;
    }

    public String getMusicFileUrl() {
        return this.musicFileUrl;
    }

    public final String getMusicFileUuid() {
        return this.musicFileUuid;
    }

    public PresetInfo getPresetInfo() {
        return this.presetInfo;
    }

    public final String getPublishStatus() {
        return this.publishStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTrackId() {
        return this.trackId;
    }

    public long getTrackSid() {
        return this.trackSid;
    }

    public final String getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserIdentityType() {
        return this.userIdentityType;
    }

    public String getUserNickName() {
        return this.userNickName;
    }

    public String getWavPath() {
        return this.wavPath;
    }

    /**
     * Compares the string constant against type, so a null type gives false rather than an
     * exception. The match is case-sensitive: only exactly OFFICIAL counts.
     */
    public final boolean isOfficial() {
        return kotlin.jvm.internal.Intrinsics.areEqual("OFFICIAL", this.type);
    }

    public final void setBeSelfOwn(boolean beSelfOwn) {
        this.beSelfOwn = beSelfOwn;
    }

    public final void setBeVisitable(boolean beVisitable) {
        this.beVisitable = beVisitable;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public final void setCitationCount(Integer citationCount) {
        this.citationCount = citationCount;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHasRemoved(boolean hasRemoved) {
        this.hasRemoved = hasRemoved;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLastCitationTime(Long lastCitationTime) {
        this.lastCitationTime = lastCitationTime;
    }

    public void setMusicFileDecode(String musicFileDecode) {
        this.musicFileDecode = musicFileDecode;
    }

    public void setMusicFileUrl(String musicFileUrl) {
        this.musicFileUrl = musicFileUrl;
    }

    public final void setMusicFileUuid(String musicFileUuid) {
        this.musicFileUuid = musicFileUuid;
    }

    public void setPresetInfo(PresetInfo presetInfo) {
        this.presetInfo = presetInfo;
    }

    public final void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setTrackSid(long trackSid) {
        this.trackSid = trackSid;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdentityType(String userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    @Override
    public String toString() {
        // The text covers twenty-one of the fields; beSelfOwn, beVisitable, citationCount and
        // lastCitationTime do not appear in it. presetInfo is shown through its own toString, or
        // as null.
        long trackId = this.trackId;
        long trackSid = this.trackSid;
        String type = this.type;
        String category = this.category;
        String imageUrl = this.imageUrl;
        String title = this.title;
        String musicFileDecode = this.musicFileDecode;
        String musicFileUrl = this.musicFileUrl;
        String musicFileUuid = this.musicFileUuid;
        String uid = this.uid;
        String userId = this.userId;
        String userAvatarUrl = this.userAvatarUrl;
        String userNickName = this.userNickName;
        String userIdentityType = this.userIdentityType;
        boolean hasFollow = this.hasFollow;
        String publishStatus = this.publishStatus;
        String filePath = this.filePath;
        String wavPath = this.wavPath;
        String imagePath = this.imagePath;
        boolean hasRemoved = this.hasRemoved;
        PresetInfo presetInfo = this.presetInfo;
        return "SongTrack(trackId=" + trackId + ", trackSid=" + trackSid + ", type=" + type + ", category=" + category + ", imageUrl=" + imageUrl + ", title=" + title + ", musicFileDecode=" + musicFileDecode + ", musicFileUrl=" + musicFileUrl + ", musicFileUuid=" + musicFileUuid + ", uid=" + uid + ", userId=" + userId + ", userAvatarUrl=" + userAvatarUrl + ", userNickName=" + userNickName + ", userIdentityType=" + userIdentityType + ", hasFollow=" + hasFollow + ", publishStatus=" + publishStatus + ", filePath=" + filePath + ", wavPath=" + wavPath + ", imagePath=" + imagePath + ", hasRemoved=" + hasRemoved + ", presetInfo=" + presetInfo + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses the fields, not the overridable getters, so a subclass that overrides a getter does
        // not change what is written. The write order below does not follow the field
        // declarations; it is the layout that Creator.createFromParcel must mirror field by field.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.trackId);
        parcel.writeLong(this.trackSid);
        // writeString also carries null, so these twelve strings need no presence flag of their
        // own.
        parcel.writeString(this.type);
        parcel.writeString(this.category);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.musicFileDecode);
        parcel.writeString(this.musicFileUrl);
        parcel.writeString(this.musicFileUuid);
        parcel.writeString(this.uid);
        parcel.writeString(this.userId);
        parcel.writeString(this.userAvatarUrl);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userIdentityType);
        // Each boolean becomes an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(this.hasFollow ? 1 : 0);
        parcel.writeInt(this.beSelfOwn ? 1 : 0);
        Integer citationCount = this.citationCount;
        // The presence flag comes first: a lone 0 for null, or 1 followed by the value. Example:
        // citationCount 7 writes 1 and then 7, while null writes only 0, so the reader must check
        // the flag before reading a value.
        if (citationCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(citationCount.intValue());
        }
        // Uses the same flag scheme as citationCount, but the value after the 1 is a long.
        Long lastCitationTime = this.lastCitationTime;
        if (lastCitationTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(lastCitationTime.longValue());
        }
        // publishStatus and beVisitable come after the two flagged numbers and before the three
        // path strings, and the reader expects them exactly here.
        parcel.writeString(this.publishStatus);
        parcel.writeInt(this.beVisitable ? 1 : 0);
        parcel.writeString(this.filePath);
        parcel.writeString(this.wavPath);
        parcel.writeString(this.imagePath);
        parcel.writeInt(this.hasRemoved ? 1 : 0);
        PresetInfo presetInfo = this.presetInfo;
        // A null presetInfo ends the parcel data with a lone 0. Otherwise a 1 comes before the
        // nested object's own fields, and the flags value i is passed on to it.
        if (presetInfo == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        presetInfo.writeToParcel(parcel, i);
    }

    /**
     * The argument order matches the write order in writeToParcel, which lets createFromParcel
     * pass its locals straight through. No argument is checked, so any reference field, including
     * citationCount and lastCitationTime, may be null.
     */
    public SongTrack(long trackId, long trackSid, String type, String category, String imageUrl, String title, String musicFileDecode, String musicFileUrl, String musicFileUuid, String uid, String userId, String userAvatarUrl, String userNickName, String userIdentityType, boolean hasFollow, boolean beSelfOwn, Integer citationCount, Long lastCitationTime, String publishStatus, boolean beVisitable, String filePath, String wavPath, String imagePath, boolean hasRemoved, PresetInfo presetInfo) {
        this.trackId = trackId;
        this.trackSid = trackSid;
        this.type = type;
        this.category = category;
        this.imageUrl = imageUrl;
        this.title = title;
        this.musicFileDecode = musicFileDecode;
        this.musicFileUrl = musicFileUrl;
        this.musicFileUuid = musicFileUuid;
        this.uid = uid;
        this.userId = userId;
        this.userAvatarUrl = userAvatarUrl;
        this.userNickName = userNickName;
        this.userIdentityType = userIdentityType;
        this.hasFollow = hasFollow;
        this.beSelfOwn = beSelfOwn;
        this.citationCount = citationCount;
        this.lastCitationTime = lastCitationTime;
        this.publishStatus = publishStatus;
        this.beVisitable = beVisitable;
        this.filePath = filePath;
        this.wavPath = wavPath;
        this.imagePath = imagePath;
        this.hasRemoved = hasRemoved;
        this.presetInfo = presetInfo;
    }

    public static final class Creator implements Parcelable.Creator<SongTrack> {
        @Override
        public SongTrack createFromParcel(Parcel parcel) {
            // Declared before the reads because each one is assigned in one branch of a flag check
            // below.
            Integer citationCount;
            Long lastCitationTime;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen in strict writeToParcel order; reading a field out of turn shifts every
            // later value onto the wrong field.
            long trackId = parcel.readLong();
            long trackSid = parcel.readLong();
            String type = parcel.readString();
            String category = parcel.readString();
            String imageUrl = parcel.readString();
            String title = parcel.readString();
            String musicFileDecode = parcel.readString();
            String musicFileUrl = parcel.readString();
            String musicFileUuid = parcel.readString();
            String uid = parcel.readString();
            String userId = parcel.readString();
            String userAvatarUrl = parcel.readString();
            String userNickName = parcel.readString();
            String userIdentityType = parcel.readString();
            boolean hasFollow = parcel.readInt() != 0;
            boolean beSelfOwn = parcel.readInt() != 0;
            // A non-zero flag means an int follows. A zero flag means nothing follows and the
            // value is null, matching the writer's 0 for null.
            if (parcel.readInt() != 0) {
                citationCount = Integer.valueOf(parcel.readInt());
            } else {
                citationCount = null;
            }
            // The same check with the branches flipped: zero gives null, and anything else reads
            // the long that follows.
            if (parcel.readInt() == 0) {
                lastCitationTime = null;
            } else {
                lastCitationTime = Long.valueOf(parcel.readLong());
            }
            String publishStatus = parcel.readString();
            boolean beVisitable = parcel.readInt() != 0;
            String filePath = parcel.readString();
            String wavPath = parcel.readString();
            String imagePath = parcel.readString();
            boolean hasRemoved = parcel.readInt() != 0;
            // Reads the flag, then lets PresetInfo's own Creator consume its fields from the same
            // parcel position.
            PresetInfo presetInfo = parcel.readInt() == 0 ? null : PresetInfo.CREATOR.createFromParcel(parcel);
            // Always builds a SongTrack, so a subclass instance sent through a parcel comes back
            // as the base class.
            return new SongTrack(trackId, trackSid, type, category, imageUrl, title, musicFileDecode, musicFileUrl, musicFileUuid, uid, userId, userAvatarUrl, userNickName, userIdentityType, hasFollow, beSelfOwn, citationCount, lastCitationTime, publishStatus, beVisitable, filePath, wavPath, imagePath, hasRemoved, presetInfo);
        }

        @Override
        public final SongTrack[] newArray(int i) {
            // Returns an array of the requested size with every slot null.
            return new SongTrack[i];
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SongTrack(long trackId, long trackSid, String type, String category, String imageUrl, String title, String musicFileDecode, String musicFileUrl, String musicFileUuid, String uid, String userId, String userAvatarUrl, String userNickName, String userIdentityType, boolean hasFollow, boolean beSelfOwn, Integer citationCount, Long lastCitationTime, String publishStatus, boolean beVisitable, String filePath, String wavPath, String imagePath, boolean hasRemoved, PresetInfo presetInfo, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 (1 + 2) sets trackId and trackSid to 0 and keeps everything else. Mask
        // 524288 on its own forces beVisitable to true whatever was passed. Mask 65536 turns
        // citationCount into 0 in place of the argument, even a null one.
        this((mask & 1) != 0 ? 0 : trackId, (mask & 2) == 0 ? trackSid : 0, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : category, (mask & 16) != 0 ? null : imageUrl, (mask & 32) != 0 ? null : title, (mask & 64) != 0 ? null : musicFileDecode, (mask & 128) != 0 ? null : musicFileUrl, (mask & 256) != 0 ? null : musicFileUuid, (mask & 512) != 0 ? null : uid, (mask & 1024) != 0 ? null : userId, (mask & 2048) != 0 ? null : userAvatarUrl, (mask & 4096) != 0 ? null : userNickName, (mask & 8192) != 0 ? null : userIdentityType, (mask & 16384) != 0 ? false : hasFollow, (mask & 32768) != 0 ? false : beSelfOwn, (mask & 65536) != 0 ? Integer.valueOf(0) : citationCount, (mask & 131072) != 0 ? Long.valueOf(0L) : lastCitationTime, (mask & 262144) != 0 ? null : publishStatus, (mask & 524288) != 0 ? true : beVisitable, (mask & 1048576) != 0 ? null : filePath, (mask & 2097152) != 0 ? null : wavPath, (mask & 4194304) != 0 ? null : imagePath, (mask & 8388608) == 0 ? hasRemoved : false, (mask & 16777216) != 0 ? null : presetInfo);
    }
}
