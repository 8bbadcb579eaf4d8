/*
 * Holds one post as a mutable bean: author fields, content, counters, flags, an optional melody, a
 * song and a player info object, each readable through a getter and most settable through a
 * setter. isImage, isText and isVideo classify the post by comparing postType to fixed strings.
 * toSong reads melodyInfo together with the post's own hasFollow and userId, builds a MedoSong
 * from them and stores it in song. After that, getSong returns that object until setSong or
 * another toSong call replaces it. No setter checks its argument, so any non-primitive field may
 * be null.
 */
package com.garlavio.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Post {
    public static final int $stable = 8;
    private String challengeId;
    private String challengeRecommendImageUrl;
    private String challengeTitle;
    private String challengeTopicId;
    private String challengeTopicName;
    /**
     * Primitive counters such as this one and likeCount default to 0 when never set, unlike
     * postCount, readCount and shareCount, which are Integer and stay null, so callers must check
     * those before unboxing.
     */
    private int commentCount;
    private List<Comment> commentList;
    private String contentOutline;
    private String contentText;
    private boolean hasFollow;
    private boolean isPostLike;
    /**
     * isRecommended and isTop are boxed Boolean, so null means unset and is distinct from false;
     * hasFollow and isPostLike are primitives and default to false.
     */
    private Boolean isRecommended;
    private Boolean isTop;
    private int likeCount;
    /**
     * Has a getter but no setter in this class; toSong is the only method here that reads its
     * contents, and every value toSong takes from it falls back to null, 0 or false when it is
     * null.
     */
    private Melody melodyInfo;
    private SuperPlayerInfo playerInfo;
    private Integer postCount;
    private List<String> postCoverImageUrls;
    private String postId;
    private String postLikeType;
    private String postStatus;
    /**
     * A long that defaults to 0 when never set; no unit or reference point is enforced here.
     */
    private long postTime;
    private String postTitle;
    /**
     * Matched case-sensitively against "IMAGE", "TEXT" and "VIDEO" by the type checks, so any
     * other value, including a lowercase one such as "video", makes all three return false.
     */
    private String postType;
    private int rankNumber;
    private Integer readCount;
    private Integer shareCount;
    private boolean showRank;
    /**
     * Overwritten by each toSong call as well as by setSong, so a song set by hand is replaced
     * once toSong runs.
     */
    private MedoSong song;
    private List<SubtitleItem> videoSubtitleList;
    private String userAvatarUrl;
    private String userId;
    private String userIdentityType;
    private String userNickName;

    public final String getChallengeId() {
        return this.challengeId;
    }

    public final String getChallengeRecommendImageUrl() {
        return this.challengeRecommendImageUrl;
    }

    public final String getChallengeTitle() {
        return this.challengeTitle;
    }

    public final String getChallengeTopicId() {
        return this.challengeTopicId;
    }

    public final String getChallengeTopicName() {
        return this.challengeTopicName;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this post; the cover
     * image URL and subtitle getters behave the same way.
     */
    public final List<Comment> getCommentList() {
        return this.commentList;
    }

    public final String getContentOutline() {
        return this.contentOutline;
    }

    public final String getContentText() {
        return this.contentText;
    }

    public final boolean getHasFollow() {
        return this.hasFollow;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final Melody getMelodyInfo() {
        return this.melodyInfo;
    }

    public final SuperPlayerInfo getPlayerInfo() {
        return this.playerInfo;
    }

    public final Integer getPostCount() {
        return this.postCount;
    }

    public final List<String> getPostCoverImageUrls() {
        return this.postCoverImageUrls;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getPostLikeType() {
        return this.postLikeType;
    }

    public final String getPostStatus() {
        return this.postStatus;
    }

    public final long getPostTime() {
        return this.postTime;
    }

    public final String getPostTitle() {
        return this.postTitle;
    }

    public final String getPostType() {
        return this.postType;
    }

    public final int getRankNumber() {
        return this.rankNumber;
    }

    public final Integer getReadCount() {
        return this.readCount;
    }

    public final Integer getShareCount() {
        return this.shareCount;
    }

    public final boolean getShowRank() {
        return this.showRank;
    }

    public final MedoSong getSong() {
        return this.song;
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

    public final List<SubtitleItem> getVideoSubtitleList() {
        return this.videoSubtitleList;
    }

    /**
     * Compares postType to "IMAGE" with Intrinsics.areEqual; a null postType makes isImage, isText and isVideo
     * all false.
     */
    public final boolean isImage() {
        return Intrinsics.areEqual(this.postType, "IMAGE");
    }

    public final boolean isPostLike() {
        return this.isPostLike;
    }

    /**
     * Returns the boxed value as stored, so it can be null; unboxing it directly in a condition
     * would throw NullPointerException.
     */
    public final Boolean isRecommended() {
        return this.isRecommended;
    }

    public final boolean isText() {
        return Intrinsics.areEqual(this.postType, "TEXT");
    }

    /**
     * Follows the same null rule as isRecommended: it returns null when the flag was never set.
     */
    public final Boolean isTop() {
        return this.isTop;
    }

    public final boolean isVideo() {
        return Intrinsics.areEqual(this.postType, "VIDEO");
    }

    public final void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public final void setChallengeTitle(String challengeTitle) {
        this.challengeTitle = challengeTitle;
    }

    public final void setChallengeTopicId(String challengeTopicId) {
        this.challengeTopicId = challengeTopicId;
    }

    public final void setChallengeTopicName(String challengeTopicName) {
        this.challengeTopicName = challengeTopicName;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the caller's list reference as is and leaves commentCount unchanged, so the count and
     * the list size can differ.
     */
    public final void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public final void setContentOutline(String contentOutline) {
        this.contentOutline = contentOutline;
    }

    public final void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public final void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final void setPlayerInfo(SuperPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public final void setPostCoverImageUrls(List<String> postCoverImageUrls) {
        this.postCoverImageUrls = postCoverImageUrls;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * This is the setter for isPostLike; the is prefix is dropped from the setter name, as it is
     * with setRecommended and setTop.
     */
    public final void setPostLike(boolean isPostLike) {
        this.isPostLike = isPostLike;
    }

    public final void setPostLikeType(String postLikeType) {
        this.postLikeType = postLikeType;
    }

    public final void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public final void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public final void setPostType(String postType) {
        this.postType = postType;
    }

    public final void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public final void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public final void setRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public final void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public final void setSong(MedoSong song) {
        this.song = song;
    }

    public final void setTop(Boolean isTop) {
        this.isTop = isTop;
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

    public final void setVideoSubtitleList(List<SubtitleItem> videoSubtitleList) {
        this.videoSubtitleList = videoSubtitleList;
    }

    /**
     * Builds a MedoSong from melodyInfo and the post's hasFollow and userId, stores it in song and
     * returns it; each call builds a new object rather than returning the one already in song.
     */
    public final MedoSong toSong() {
        // Each property is read with its own null check on melodyInfo, so every melody-derived
        // value is null, 0 or false when melodyInfo is null, for example citationCount 0 and
        // lastCitationTime 0L.
        Melody melodyForId = this.melodyInfo;
        List tags = null;
        String melodyId = melodyForId != null ? melodyForId.getMelodyId() : null;
        Melody melodyForVisibility = this.melodyInfo;
        // Visibility is "PUBLIC" only when melodyInfo exists and getBeenPublic returns true; a
        // missing melody or a false flag gives "PRIVATE".
        String visibility = (melodyForVisibility == null || !melodyForVisibility.getBeenPublic()) ? "PRIVATE" : "PUBLIC";
        Melody melodyForTitle = this.melodyInfo;
        String melodyTitle = melodyForTitle != null ? melodyForTitle.getMelodyTitle() : null;
        Melody melodyForDescription = this.melodyInfo;
        String description = melodyForDescription != null ? melodyForDescription.getDescription() : null;
        Melody melodyForArtist = this.melodyInfo;
        String artist = melodyForArtist != null ? melodyForArtist.getArtist() : null;
        Melody melodyForImage = this.melodyInfo;
        String melodyImageUrl = melodyForImage != null ? melodyForImage.getMelodyImageUrl() : null;
        Melody melodyForMidi = this.melodyInfo;
        String midiUrl = melodyForMidi != null ? melodyForMidi.getMidiUrl() : null;
        Melody melodyForMp3 = this.melodyInfo;
        String mp3Url = melodyForMp3 != null ? melodyForMp3.getMp3Url() : null;
        Melody melodyForFile = this.melodyInfo;
        String fileUrl = melodyForFile != null ? melodyForFile.getFileUrl() : null;
        Melody melodyForCitations = this.melodyInfo;
        int citationCount = melodyForCitations != null ? melodyForCitations.getCitationCount() : 0;
        Melody melodyForCitationTime = this.melodyInfo;
        long lastCitationTime = melodyForCitationTime != null ? melodyForCitationTime.getLastCitationTime() : 0L;
        Melody melodyForBpm = this.melodyInfo;
        int bpmSet = melodyForBpm != null ? melodyForBpm.getBpmSet() : 0;
        Melody melodyForTracks = this.melodyInfo;
        List trackInfoList = melodyForTracks != null ? melodyForTracks.getTrackInfoList() : null;
        Melody melodyForTonality = this.melodyInfo;
        String tonalityKey = melodyForTonality != null ? melodyForTonality.getTonalityKey() : null;
        Melody melodyForMode = this.melodyInfo;
        String musicMode = melodyForMode != null ? melodyForMode.getMusicMode() : null;
        Melody melodyForTempo = this.melodyInfo;
        String tempoStatus = melodyForTempo != null ? melodyForTempo.getTempoStatus() : null;
        Melody melodyForBlock = this.melodyInfo;
        // isBlock is true only when melodyInfo exists and its isBlock returns true; otherwise it
        // is false.
        boolean isBlock = (melodyForBlock == null || !melodyForBlock.isBlock()) ? false : true;
        // hasFollow and userId come from the post itself, not from the melody, so they are filled
        // even without melodyInfo.
        boolean hasFollow = this.hasFollow;
        String userId = this.userId;
        Melody melodyForTags = this.melodyInfo;
        // tags stays null when melodyInfo or its tag list is null, while an empty tag list yields
        // an empty non-null list, so MedoSong receives null in one case and an empty list in the
        // other.
        if (melodyForTags != null) {
            List<String> tagList = melodyForTags.getTagList();
            if (tagList != null) {
                // Each melody tag becomes a song tag with id 0
                ArrayList songTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(tagList, 10));
                for (String tag : tagList) {
                    // Tags are added in tag-list order and duplicates are kept, since nothing
                    // filters the list.
                    songTags.add(new MedoSongTag(0L, tag));
                }
                // CollectionsKt.toMutableList turns the built list into the List handed to MedoSong.
                tags = CollectionsKt.toMutableList(songTags);
            }
        }
        // The assignment expression both stores the new MedoSong in song and returns it; the
        // literal null, 0 and false arguments are not taken from this post or its melody.
        return this.song = new MedoSong(melodyId, null, null, null, visibility, null, melodyTitle, artist, null, description, melodyImageUrl, midiUrl, mp3Url, fileUrl, null, citationCount, lastCitationTime, bpmSet, trackInfoList, tonalityKey, musicMode, tempoStatus, tags, hasFollow, userId, null, null, null, false, false, null, null, null, null, 0, 0, false, isBlock, null, -33537746, 95, null);
    }
}
