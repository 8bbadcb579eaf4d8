/*
 * Parcelable track record extending SongTrack that keeps its own copy of every field and overrides
 * the getters and setters to use those copies. The constructor passes most values up to SongTrack
 * as well, but fills some SongTrack slots with null or false and does not pass trackTitle.
 * writeToParcel and SampleCreator.createFromParcel must agree on field order, and presetInfo
 * travels behind a 0/1 presence marker.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.medo.data.PresetInfo;

public final class SampleDetail extends SongTrack {

    private long trackId;
    private long trackSid;
    private String category;
    private String imageUrl;
    private String title;
    private String trackTitle;
    private String musicFileDecode;
    private String musicFileUrl;
    private String uid;
    private String userId;
    private String userAvatarUrl;
    private String userNickName;
    private String userIdentityType;
    private boolean hasFollow;
    private String filePath;
    private String wavPath;
    private String imagePath;
    private boolean hasRemoved;

    private PresetInfo presetInfo;

    /**
     * The platform looks up this static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<SampleDetail> CREATOR
            = new SampleDetail.SampleCreator();

    /**
     * Empty instance: zero ids, null strings and presetInfo, both flags false.
     */
    public SampleDetail() {
        this(0, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null);
    }

    public SampleDetail(long trackId, long trackSid, String category, String imageUrl, String title, String trackTitle, String musicFileDecode, String musicFileUrl, String uid, String userId, String userAvatarUrl, String userNickName, String userIdentityType, boolean hasFollow, String filePath, String wavPath, String imagePath, boolean hasRemoved, PresetInfo presetInfo) {
        // SongTrack gets 25 arguments: the third, ninth and 17th to 19th are null, the 16th and
        // 20th are false, and trackTitle is not among them.
        super(trackId, trackSid, null, category, imageUrl, title, musicFileDecode, musicFileUrl, null, uid, userId, userAvatarUrl, userNickName, userIdentityType, hasFollow, false, null, null, null, false, filePath, wavPath, imagePath, hasRemoved, presetInfo);
        this.trackId = trackId;
        this.trackSid = trackSid;
        this.category = category;
        this.imageUrl = imageUrl;
        this.title = title;
        this.trackTitle = trackTitle;
        this.musicFileDecode = musicFileDecode;
        this.musicFileUrl = musicFileUrl;
        this.uid = uid;
        this.userId = userId;
        this.userAvatarUrl = userAvatarUrl;
        this.userNickName = userNickName;
        this.userIdentityType = userIdentityType;
        this.hasFollow = hasFollow;
        this.filePath = filePath;
        this.wavPath = wavPath;
        this.imagePath = imagePath;
        this.hasRemoved = hasRemoved;
        this.presetInfo = presetInfo;
    }
    /**
     * These overrides read and write only this class's fields, so a setter here leaves the value
     * SongTrack got from the constructor unchanged.
     */
    @Override
    public long getTrackId() {
        return trackId;
    }

    @Override
    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    @Override
    public long getTrackSid() {
        return trackSid;
    }

    @Override
    public void setTrackSid(long trackSid) {
        this.trackSid = trackSid;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Not an override; trackTitle exists only in this class.
     */
    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    @Override
    public String getMusicFileDecode() {
        return musicFileDecode;
    }

    @Override
    public void setMusicFileDecode(String musicFileDecode) {
        this.musicFileDecode = musicFileDecode;
    }

    @Override
    public String getMusicFileUrl() {
        return musicFileUrl;
    }

    @Override
    public void setMusicFileUrl(String musicFileUrl) {
        this.musicFileUrl = musicFileUrl;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    @Override
    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    @Override
    public String getUserNickName() {
        return userNickName;
    }

    @Override
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public String getUserIdentityType() {
        return userIdentityType;
    }

    @Override
    public void setUserIdentityType(String userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    @Override
    public boolean getHasFollow() {
        return hasFollow;
    }

    @Override
    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String getWavPath() {
        return wavPath;
    }

    @Override
    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public boolean getHasRemoved() {
        return hasRemoved;
    }

    @Override
    public void setHasRemoved(boolean hasRemoved) {
        this.hasRemoved = hasRemoved;
    }

    @Override
    public PresetInfo getPresetInfo() {
        return presetInfo;
    }

    @Override
    public void setPresetInfo(PresetInfo presetInfo) {
        this.presetInfo = presetInfo;
    }


    /**
     * The layout is two longs, eleven strings, the hasFollow int, three path strings, the
     * hasRemoved int, then the presetInfo marker. No SongTrack state is written beyond these
     * fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(trackId);
        out.writeLong(trackSid);
        out.writeString(category);
        out.writeString(imageUrl);
        out.writeString(title);
        out.writeString(trackTitle);
        out.writeString(musicFileDecode);
        out.writeString(musicFileUrl);
        out.writeString(uid);
        out.writeString(userId);
        out.writeString(userAvatarUrl);
        out.writeString(userNickName);
        out.writeString(userIdentityType);
        // Booleans go out as 1 or 0 because the reader treats any nonzero int as true.
        out.writeInt(hasFollow ? 1 : 0);
        out.writeString(filePath);
        out.writeString(wavPath);
        out.writeString(imagePath);
        out.writeInt(hasRemoved ? 1 : 0);
        PresetInfo presetInfo = this.presetInfo;
        // A null presetInfo adds only the int 0; otherwise the int 1 is followed by PresetInfo's
        // own data, which the reader parses only after seeing the nonzero marker.
        if (presetInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            presetInfo.writeToParcel(out, flags);
        }
    }

    public static final class SampleCreator implements Parcelable.Creator<SampleDetail> {

        @Override
        public final SampleDetail createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each read runs in the order writeToParcel
            // wrote it and lands in the matching constructor parameter. Adding a field means
            // changing the write order, this read order and the constructor position together, or
            // every later value shifts. The final argument reads the marker first and calls
            // PresetInfo.CREATOR only when it is nonzero.
            SampleDetail detail = new SampleDetail(parcel.readLong(), parcel.readLong(), parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , (parcel.readInt() != 0)
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , (parcel.readInt() != 0), parcel.readInt() == 0 ? null : PresetInfo.CREATOR.createFromParcel(parcel));
            return detail;
        }

        @Override
        public final SampleDetail[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new SampleDetail[size];
        }
    }


}
