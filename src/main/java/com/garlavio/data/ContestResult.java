/*
 * Describes one contest response: the Data payload gathers contest timing and status, the song and
 * its practice sections, uploader and current-user details, scores and audio links, and links out
 * to the two nested types for extra media and per-user scores. Only the top-level data can be
 * replaced, through setData; the nested types expose getters alone, so their values come from
 * whatever filled them. All numeric fields of Data except uploadTime are boxed and read null when
 * absent, while uploadTime is a primitive long and reads 0.
 */
package com.garlavio.data;

import java.util.List;

public final class ContestResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    /**
     * Replaces the whole payload at once, since Data itself has no setters.
     */
    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Boxed numbers let absent values read as null and stay distinct from zero, so a caller
     * unboxing getMyScore or getMaxScore has to handle null first.
     */
    public static final class Data {
        public static final int $stable = 8;
        /**
         * Each list field here may be null as well as empty, since nothing in this class
         * initialises it.
         */
        private List<String> audioUrlList;
        private List<ContestExtra> contestExtraList;
        private Long contestId;
        private String contestStatus;
        private Long endTime;
        private String imageUrl;
        private Integer involveUserCount;
        private Integer maxScore;
        private Integer myScore;
        private String songAuthor;
        private String songGenresCode;
        private String songGenresName;
        private Long songId;
        private String songImageUrl;
        private String songLevel;
        private String songName;
        private List<SongSection> songPracticeList;
        private Long startTime;
        private String title;
        /**
         * Primitive, so an absent value cannot be told apart from 0.
         */
        private long uploadTime;
        private String uploaderAvatarUrl;
        private String uploaderId;
        private String uploaderNickName;
        private String userAvatarUrl;
        private String userIdentityType;
        private String userNickName;
        private List<UserScore> userScoreList;

        public final List<String> getAudioUrlList() {
            return this.audioUrlList;
        }

        public final List<ContestExtra> getContestExtraList() {
            return this.contestExtraList;
        }

        public final Long getContestId() {
            return this.contestId;
        }

        public final String getContestStatus() {
            return this.contestStatus;
        }

        public final Long getEndTime() {
            return this.endTime;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final Integer getInvolveUserCount() {
            return this.involveUserCount;
        }

        public final Integer getMaxScore() {
            return this.maxScore;
        }

        public final Integer getMyScore() {
            return this.myScore;
        }

        public final String getSongAuthor() {
            return this.songAuthor;
        }

        public final String getSongGenresCode() {
            return this.songGenresCode;
        }

        public final String getSongGenresName() {
            return this.songGenresName;
        }

        public final Long getSongId() {
            return this.songId;
        }

        public final String getSongImageUrl() {
            return this.songImageUrl;
        }

        public final String getSongLevel() {
            return this.songLevel;
        }

        public final String getSongName() {
            return this.songName;
        }

        public final List<SongSection> getSongPracticeList() {
            return this.songPracticeList;
        }

        public final Long getStartTime() {
            return this.startTime;
        }

        public final String getTitle() {
            return this.title;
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

        public final String getUserAvatarUrl() {
            return this.userAvatarUrl;
        }

        public final String getUserIdentityType() {
            return this.userIdentityType;
        }

        public final String getUserNickName() {
            return this.userNickName;
        }

        public final List<UserScore> getUserScoreList() {
            return this.userScoreList;
        }
    }

    /**
     * One extra media entry; type is a free string here, and videoDuration is boxed so it can be
     * null when no duration was given.
     */
    public static final class ContestExtra {
        public static final int $stable = 0;
        private String imageUrl;
        private String type;
        private Long videoDuration;
        private String videoUrl;

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getType() {
            return this.type;
        }

        public final Long getVideoDuration() {
            return this.videoDuration;
        }

        public final String getVideoUrl() {
            return this.videoUrl;
        }
    }

    /**
     * maxStar and validScore are strings, not numbers, so any numeric comparison or sorting needs
     * parsing, which can fail on text that is not a number.
     */
    public static final class UserScore {
        public static final int $stable = 0;
        private String maxStar;
        private String userAvatarUrl;
        private String userId;
        private String userIdentityType;
        private String userNickName;
        private String validScore;

        public final String getMaxStar() {
            return this.maxStar;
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

        public final String getValidScore() {
            return this.validScore;
        }
    }
}
