/*
 * Holds one song record as a mutable set of fields and lets it travel between Android components
 * through a Parcel. Instances come from the full constructor, from the bitmask constructor that
 * swaps in defaults, or from Creator.createFromParcel; the no-argument constructor uses the
 * bitmask constructor to default every field. createFromParcel reads fields back in exactly the
 * order writeToParcel writes them, so the two methods must change together. getBPM derives a tempo
 * from the attached SongInfo when it has a param, and otherwise from bpmSet. The track, tag and
 * comment lists and the SongInfo are written behind a presence flag, so null comes back as null
 * and an empty list comes back as an empty list.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.medo.data.SongInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MedoSong implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this public static field by name when it unmarshals a MedoSong, so it must
     * keep the name CREATOR.
     */
    public static final Parcelable.Creator<MedoSong> CREATOR = new MedoSong.Creator();

    private String melodyId;

    private String melodySid;
    private String fromMelodySid;
    private String fromMelodyId;
    private String publishStatus;

    private String type;
    private String title;
    private String artist;
    private String artistId;
    private String description;
    private String imageUrl;
    /**
     * midiUrl and mp3Url are final and have no setters, so only a constructor can set them;
     * changing either means building a new instance.
     */
    private final String midiUrl;
    private final String mp3Url;
    private String fileUrl;
    private String fileUuid;
    private int citationCount;
    private long lastCitationTime;
    /**
     * getBPM falls back to bpmSet when songInfo or its param is null; the defaulting constructors
     * set it to 128 rather than 0.
     */
    private int bpmSet;
    /**
     * trackList, tagList and commentList may each be null, and the parcel format keeps null
     * distinct from an empty list.
     */
    private List<SongTrack> trackList;
    private String tonalityKey;
    private String musicMode;
    private String tempoStatus;
    private List<MedoSongTag> tagList;
    private boolean hasFollow;
    private String userId;

    private String imagePath;
    private String path;
    /**
     * When songInfo and its param are non-null, the param's bpm takes priority over bpmSet in
     * getBPM.
     */
    private SongInfo songInfo;
    private boolean isFileEdited;

    private boolean isBelongCurrentUser;
    private String uid;
    private String userNickName;
    private String userAvatarUrl;
    private String userIdentityType;
    private int likeCount;
    private int commentCount;
    private boolean isMelodyLike;
    private boolean isBlock;
    private List<Comment> commentList;

    /**
     * Stores each argument as given with no validation or copying, so lists stay shared with the
     * caller and any argument may be null; createFromParcel depends on this exact argument order.
     */
    public MedoSong(String melodyId, String melodySid, String fromMelodySid, String fromMelodyId, String publishStatus, String type, String title, String artist, String artistId, String description, String imageUrl, String midiUrl, String mp3Url, String fileUrl, String fileUuid, int citationCount, long lastCitationTime, int bpmSet, List<SongTrack> trackList, String tonalityKey, String musicMode, String tempoStatus, List<MedoSongTag> tagList, boolean hasFollow, String userId, String imagePath, String path, SongInfo songInfo, boolean isFileEdited, boolean isBelongCurrentUser, String uid, String userNickName, String userAvatarUrl, String userIdentityType, int likeCount, int commentCount, boolean isMelodyLike, boolean isBlock, List<Comment> commentList) {
        this.melodyId = melodyId;
        this.melodySid = melodySid;
        this.fromMelodySid = fromMelodySid;
        this.fromMelodyId = fromMelodyId;
        this.publishStatus = publishStatus;
        this.type = type;
        this.title = title;
        this.artist = artist;
        this.artistId = artistId;
        this.description = description;
        this.imageUrl = imageUrl;
        this.midiUrl = midiUrl;
        this.mp3Url = mp3Url;
        this.fileUrl = fileUrl;
        this.fileUuid = fileUuid;
        this.citationCount = citationCount;
        this.lastCitationTime = lastCitationTime;
        this.bpmSet = bpmSet;
        this.trackList = trackList;
        this.tonalityKey = tonalityKey;
        this.musicMode = musicMode;
        this.tempoStatus = tempoStatus;
        this.tagList = tagList;
        this.hasFollow = hasFollow;
        this.userId = userId;
        this.imagePath = imagePath;
        this.path = path;
        this.songInfo = songInfo;
        this.isFileEdited = isFileEdited;
        this.isBelongCurrentUser = isBelongCurrentUser;
        this.uid = uid;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.userIdentityType = userIdentityType;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.isMelodyLike = isMelodyLike;
        this.isBlock = isBlock;
        this.commentList = commentList;
    }

    // Uses the default value for every argument whose bit is set in mask / mask2.
    public MedoSong(String melodyId, String melodySid, String fromMelodySid, String fromMelodyId, String publishStatus, String type, String title, String artist, String artistId, String description, String imageUrl, String midiUrl, String mp3Url, String fileUrl, String fileUuid, int citationCount, long lastCitationTime, int bpmSet, List trackList, String tonalityKey, String musicMode, String tempoStatus, List tagList, boolean hasFollow, String userId, String imagePath, String path, SongInfo songInfo, boolean isFileEdited, boolean isBelongCurrentUser, String uid, String userNickName, String userAvatarUrl, String userIdentityType, int likeCount, int commentCount, boolean isMelodyLike, boolean isBlock, List commentList, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit n of mask covers argument n+1 for the first 32 arguments, with Integer.MIN_VALUE as
        // bit 31 for userNickName, and bits 0 to 6 of mask2 cover the last seven. The defaults are
        // null, 0 or false, except bpmSet, which becomes 128. For example, a mask of 131072 (bit
        // 17) alone replaces only bpmSet with 128. The marker argument is never read; it only
        // keeps this signature distinct from the full constructor.
        this((mask & 1) != 0 ? null : melodyId, (mask & 2) != 0 ? null : melodySid, (mask & 4) != 0 ? null : fromMelodySid, (mask & 8) != 0 ? null : fromMelodyId, (mask & 16) != 0 ? null : publishStatus, (mask & 32) != 0 ? null : type, (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? null : artist, (mask & 256) != 0 ? null : artistId, (mask & 512) != 0 ? null : description, (mask & 1024) != 0 ? null : imageUrl, (mask & 2048) != 0 ? null : midiUrl, (mask & 4096) != 0 ? null : mp3Url, (mask & 8192) != 0 ? null : fileUrl, (mask & 16384) != 0 ? null : fileUuid, (mask & 32768) != 0 ? 0 : citationCount, (mask & 65536) != 0 ? 0 : lastCitationTime, (mask & 131072) != 0 ? 128 : bpmSet, (mask & 262144) != 0 ? null : trackList, (mask & 524288) != 0 ? null : tonalityKey, (mask & 1048576) != 0 ? null : musicMode, (mask & 2097152) != 0 ? null : tempoStatus, (mask & 4194304) != 0 ? null : tagList, (mask & 8388608) != 0 ? false : hasFollow, (mask & 16777216) != 0 ? null : userId, (mask & 33554432) != 0 ? null : imagePath, (mask & 67108864) != 0 ? null : path, (mask & 134217728) != 0 ? null : songInfo, (mask & 268435456) != 0 ? false : isFileEdited, (mask & 536870912) != 0 ? false : isBelongCurrentUser, (mask & 1073741824) != 0 ? null : uid, (mask & Integer.MIN_VALUE) != 0 ? null : userNickName, (mask2 & 1) != 0 ? null : userAvatarUrl, (mask2 & 2) != 0 ? null : userIdentityType, (mask2 & 4) != 0 ? 0 : likeCount, (mask2 & 8) != 0 ? 0 : commentCount, (mask2 & 16) != 0 ? false : isMelodyLike, (mask2 & 32) != 0 ? false : isBlock, (mask2 & 64) != 0 ? null : commentList);
    }

    public final String getArtist() {
        return this.artist;
    }

    public final String getArtistId() {
        return this.artistId;
    }

    /**
     * Takes songInfo.getParam().getBpm() when both songInfo and its param are non-null, and
     * otherwise bpmSet. A result of 0 becomes 120. With songInfo null and the default bpmSet of
     * 128, it returns 128. With a param whose bpm is 0, it returns 120 even if bpmSet is 128,
     * because bpmSet is never consulted once a param exists. Negative values pass through
     * unchanged.
     */
    public final int getBPM() {
        int bpm;
        SongParam param;
        SongInfo songInfo = this.songInfo;
        if (songInfo != null && (param = songInfo.getParam()) != null) {
            bpm = param.getBpm();
        } else {
            bpm = this.bpmSet;
        }
        // Zero counts as unset whichever source it came from; any other value is returned as is.
        if (bpm == 0) {
            return 120;
        }
        return bpm;
    }

    public final int getBpmSet() {
        return this.bpmSet;
    }

    public final int getCitationCount() {
        return this.citationCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final List<Comment> getCommentList() {
        return this.commentList;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getFileUuid() {
        return this.fileUuid;
    }

    public final String getFromMelodyId() {
        return this.fromMelodyId;
    }

    public final String getFromMelodySid() {
        return this.fromMelodySid;
    }

    public final boolean getHasFollow() {
        return this.hasFollow;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final long getLastCitationTime() {
        return this.lastCitationTime;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final String getMelodyId() {
        return this.melodyId;
    }

    public final String getMelodySid() {
        return this.melodySid;
    }

    public final String getMidiUrl() {
        return this.midiUrl;
    }

    public final String getMp3Url() {
        return this.mp3Url;
    }

    public final String getMusicMode() {
        return this.musicMode;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPublishStatus() {
        return this.publishStatus;
    }

    public final SongInfo getSongInfo() {
        return this.songInfo;
    }

    public final List<MedoSongTag> getTagList() {
        return this.tagList;
    }

    public final String getTempoStatus() {
        return this.tempoStatus;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTonalityKey() {
        return this.tonalityKey;
    }

    public final List<SongTrack> getTrackList() {
        return this.trackList;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserIdentityType() {
        return this.userIdentityType;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    public final boolean isBelongCurrentUser() {
        return this.isBelongCurrentUser;
    }

    public final boolean isBlock() {
        return this.isBlock;
    }

    public final boolean isFileEdited() {
        return this.isFileEdited;
    }

    public final boolean isMelodyLike() {
        return this.isMelodyLike;
    }

    /**
     * Uses null-safe equality against a non-null literal, so a null type gives false. The match is
     * exact and case-sensitive, so a type of "official" does not count.
     */
    public final boolean isOfficial() {
        return Intrinsics.areEqual("OFFICIAL", this.type);
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public final void setBelongCurrentUser(boolean isBelongCurrentUser) {
        this.isBelongCurrentUser = isBelongCurrentUser;
    }

    public final void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public final void setBpmSet(int bpmSet) {
        this.bpmSet = bpmSet;
    }

    public final void setCitationCount(int citationCount) {
        this.citationCount = citationCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFileEdited(boolean isFileEdited) {
        this.isFileEdited = isFileEdited;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public final void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public final void setFromMelodyId(String fromMelodyId) {
        this.fromMelodyId = fromMelodyId;
    }

    public final void setFromMelodySid(String fromMelodySid) {
        this.fromMelodySid = fromMelodySid;
    }

    public final void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLastCitationTime(long lastCitationTime) {
        this.lastCitationTime = lastCitationTime;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final void setMelodyId(String melodyId) {
        this.melodyId = melodyId;
    }

    public final void setMelodyLike(boolean isMelodyLike) {
        this.isMelodyLike = isMelodyLike;
    }

    public final void setMelodySid(String melodySid) {
        this.melodySid = melodySid;
    }

    public final void setMusicMode(String musicMode) {
        this.musicMode = musicMode;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public final void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public final void setTagList(List<MedoSongTag> tagList) {
        this.tagList = tagList;
    }

    public final void setTempoStatus(String tempoStatus) {
        this.tempoStatus = tempoStatus;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTonalityKey(String tonalityKey) {
        this.tonalityKey = tonalityKey;
    }

    public final void setTrackList(List<SongTrack> trackList) {
        this.trackList = trackList;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserIdentityType(String userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public final void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public String toString() {
        // Prints only some fields: type, artistId and the fields from isBelongCurrentUser onward
        // are left out, and hasFollow appears under the label isFollowed.
        return "MedoSong(melodyId=" + this.melodyId + ", melodySid=" + this.melodySid + ", fromMelodySid=" + this.fromMelodySid + ", fromMelodyId=" + this.fromMelodyId + ", publishStatus=" + this.publishStatus + ", title=" + this.title + ", artist=" + this.artist + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", midiUrl=" + this.midiUrl + ", mp3Url=" + this.mp3Url + ", fileUrl=" + this.fileUrl + ", fileUuid=" + this.fileUuid + ", citationCount=" + this.citationCount + ", lastCitationTime=" + this.lastCitationTime + ", bpmSet=" + this.bpmSet + ", trackList=" + this.trackList + ", tonalityKey=" + this.tonalityKey + ", musicMode=" + this.musicMode + ", tempoStatus=" + this.tempoStatus + ", tagList=" + this.tagList + ", isFollowed=" + this.hasFollow + ", userId=" + this.userId + ", imagePath=" + this.imagePath + ", path=" + this.path + ", songInfo=" + this.songInfo + ", isFileEdited=" + this.isFileEdited + ")";
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Writes every field in a fixed order that createFromParcel reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later value and
     * corrupts the rebuilt object. Strings go through writeString, which also carries null, and
     * booleans are written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Rejects a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.melodyId);
        parcel.writeString(this.melodySid);
        parcel.writeString(this.fromMelodySid);
        parcel.writeString(this.fromMelodyId);
        parcel.writeString(this.publishStatus);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.artist);
        parcel.writeString(this.artistId);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.midiUrl);
        parcel.writeString(this.mp3Url);
        parcel.writeString(this.fileUrl);
        parcel.writeString(this.fileUuid);
        parcel.writeInt(this.citationCount);
        parcel.writeLong(this.lastCitationTime);
        parcel.writeInt(this.bpmSet);
        // A null list writes only 0. A non-null list writes 1, then its size, then each element,
        // so an empty list writes 1 then 0 and is rebuilt as an empty list rather than null.
        List<SongTrack> trackList = this.trackList;
        if (trackList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(trackList.size());
            for (SongTrack track : trackList) {
                // Tracks use writeParcelable, which also records each element's class for
                // readParcelable. Tags and comments write only their own content and are read back
                // through their CREATOR, so neither style can be changed on one side alone.
                parcel.writeParcelable(track, flags);
            }
        }
        parcel.writeString(this.tonalityKey);
        parcel.writeString(this.musicMode);
        parcel.writeString(this.tempoStatus);
        List<MedoSongTag> tagList = this.tagList;
        if (tagList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tagList.size());
            for (MedoSongTag tag : tagList) {
                tag.writeToParcel(parcel, flags);
            }
        }
        // Booleans are read back with != 0, so 1 means true and 0 means false.
        parcel.writeInt(this.hasFollow ? 1 : 0);
        parcel.writeString(this.userId);
        parcel.writeString(this.imagePath);
        parcel.writeString(this.path);
        SongInfo songInfo = this.songInfo;
        // SongInfo uses the same 0/1 presence flag as the lists but has no count.
        if (songInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            songInfo.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.isFileEdited ? 1 : 0);
        parcel.writeInt(this.isBelongCurrentUser ? 1 : 0);
        parcel.writeString(this.uid);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userAvatarUrl);
        parcel.writeString(this.userIdentityType);
        parcel.writeInt(this.likeCount);
        parcel.writeInt(this.commentCount);
        parcel.writeInt(this.isMelodyLike ? 1 : 0);
        parcel.writeInt(this.isBlock ? 1 : 0);
        List<Comment> commentList = this.commentList;
        if (commentList == null) {
            parcel.writeInt(0);
            // commentList is the last field, so returning here after the 0 flag ends the parcel
            // just as the non-null path below does.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(commentList.size());
        for (Comment comment : commentList) {
            comment.writeToParcel(parcel, flags);
        }
    }

    /**
     * Rebuilds a MedoSong by reading values in writeToParcel's order and passing them to the full
     * constructor.
     */
    public static final class Creator implements Parcelable.Creator<MedoSong> {
        @Override
        public final MedoSong createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String melodyId = parcel.readString();
            String melodySid = parcel.readString();
            String fromMelodySid = parcel.readString();
            String fromMelodyId = parcel.readString();
            String publishStatus = parcel.readString();
            String type = parcel.readString();
            String title = parcel.readString();
            String artist = parcel.readString();
            String artistId = parcel.readString();
            String description = parcel.readString();
            String imageUrl = parcel.readString();
            String midiUrl = parcel.readString();
            String mp3Url = parcel.readString();
            String fileUrl = parcel.readString();
            String fileUuid = parcel.readString();
            int citationCount = parcel.readInt();
            long lastCitationTime = parcel.readLong();
            int bpmSet = parcel.readInt();
            ArrayList trackList;
            // A 0 flag means the list was null. Otherwise the next int is the element count and
            // the loop reads exactly that many entries; for a count of 3 it reads three tracks and
            // leaves the parcel positioned at tonalityKey.
            if (parcel.readInt() == 0) {
                trackList = null;
            } else {
                int trackCount = parcel.readInt();
                trackList = new ArrayList(trackCount);
                int i = 0;
                while (i != trackCount) {
                    // readParcelable resolves the class name stored by writeParcelable through
                    // MedoSong's class loader; the list is raw, so element types are not checked
                    // here.
                    trackList.add(parcel.readParcelable(MedoSong.class.getClassLoader()));
                    i++;
                }
            }
            String tonalityKey = parcel.readString();
            String musicMode = parcel.readString();
            String tempoStatus = parcel.readString();
            ArrayList tagList;
            if (parcel.readInt() == 0) {
                tagList = null;
            } else {
                int tagCount = parcel.readInt();
                tagList = new ArrayList(tagCount);
                int i = 0;
                while (i != tagCount) {
                    // Each tag is read straight from the parcel by MedoSongTag.CREATOR, mirroring
                    // the bare writeToParcel call on the write side.
                    tagList.add(MedoSongTag.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            boolean hasFollow = parcel.readInt() != 0;
            String userId = parcel.readString();
            String imagePath = parcel.readString();
            String path = parcel.readString();
            // A 0 flag leaves songInfo null, which makes getBPM fall back to bpmSet.
            SongInfo songInfo = parcel.readInt() == 0 ? null : SongInfo.CREATOR.createFromParcel(parcel);
            boolean isFileEdited = parcel.readInt() != 0;
            boolean isBelongCurrentUser = parcel.readInt() != 0;
            String uid = parcel.readString();
            String userNickName = parcel.readString();
            String userAvatarUrl = parcel.readString();
            String userIdentityType = parcel.readString();
            int likeCount = parcel.readInt();
            int commentCount = parcel.readInt();
            boolean isMelodyLike = parcel.readInt() != 0;
            boolean isBlock = parcel.readInt() != 0;
            ArrayList commentList;
            if (parcel.readInt() == 0) {
                commentList = null;
            } else {
                // The comment count is read only when the presence flag is non-zero; a stored
                // count of 0 gives an empty list.
                int commentTotal = parcel.readInt();
                commentList = new ArrayList(commentTotal);
                int i = 0;
                while (i != commentTotal) {
                    commentList.add(Comment.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // The lists handed to the constructor are fresh ArrayList instances, not the ones the
            // written object held.
            return new MedoSong(melodyId, melodySid, fromMelodySid, fromMelodyId, publishStatus, type, title, artist, artistId, description, imageUrl, midiUrl, mp3Url, fileUrl, fileUuid, citationCount, lastCitationTime, bpmSet, trackList, tonalityKey, musicMode, tempoStatus, tagList, hasFollow, userId, imagePath, path, songInfo, isFileEdited, isBelongCurrentUser, uid, userNickName, userAvatarUrl, userIdentityType, likeCount, commentCount, isMelodyLike, isBlock, commentList);
        }

        @Override
        public final MedoSong[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MedoSong[size];
        }
    }

    /**
     * mask -1 sets all 32 bits and mask2 127 sets bits 0 to 6, which covers all 39 arguments. The
     * result has null strings, lists and songInfo, zero counts, false flags and a bpmSet of 128,
     * which is what getBPM returns while songInfo stays null.
     */
    public MedoSong() {
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 0L, 0, (List) null, (String) null, (String) null, (String) null, (List) null, false, (String) null, (String) null, (String) null, (SongInfo) null, false, false, (String) null, (String) null, (String) null, (String) null, 0, 0, false, false, (List) null, -1, 127, (DefaultConstructorMarker) null);
    }
}
