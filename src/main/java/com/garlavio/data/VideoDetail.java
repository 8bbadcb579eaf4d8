/*
 * Holds a lesson video's details, mostly read-only, with setters for a few course and content
 * fields. The three has* checks look for fixed codes in tunerTypeList. getVideoInfo builds a
 * CourseVideo through VideoInfoFactory from a subset of these fields, once, on its first call, and
 * returns that same object on every later call.
 */
package com.garlavio.data;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoDetail {
    public static final int $stable = 8;

    private String mentorName;

    private String mentorId;

    private String mentorImageUrl;

    private String videoId;

    private String videoTitle;

    private int videoEpisode;

    private int videoProcessPercentage;

    private int videoProcessMillisecond;

    private int videoDuration;

    private int videoPlayMillisecond;

    private boolean videoIsCompleted;

    private int courseLearnedPercentage;

    private boolean videoIsFree;
    private String lessonType;
    private String intro;
    private String tabsId;
    private String playAuth;
    private String region;
    private List<String> tabUrls;

    private List<SubtitleItem> videoSubtitleList;

    private List<String> chordUrls;

    private boolean firstLearn;
    private String instrumentName;
    private String instrumentCode;
    private String instrumentId;

    /**
     * Holds feature codes that hasSheet, hasTuner and hasMetronome match exactly and
     * case-sensitively.
     */
    private List<String> tunerTypeList;

    private String coursePayLevel;

    private String courseId;
    private boolean playable;
    private SuperPlayerInfo superPlayerInfo;

    private String vodId;
    /**
     * LazyKt.lazy runs VideoInfoFactory at most once, under a lock, on the first getVideoInfo
     * call. The result is cached, so any field changed afterwards is not reflected in it.
     */
    private final Lazy videoInfo$delegate = LazyKt.lazy(new VideoInfoFactory());

    public final String getMentorName() {
        return this.mentorName;
    }

    public final String getMentorId() {
        return this.mentorId;
    }

    public final String getMentorImageUrl() {
        return this.mentorImageUrl;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final int getVideoEpisode() {
        return this.videoEpisode;
    }

    public final int getVideoProcessPercentage() {
        return this.videoProcessPercentage;
    }

    public final int getVideoProcessMillisecond() {
        return this.videoProcessMillisecond;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    public final int getVideoPlayMillisecond() {
        return this.videoPlayMillisecond;
    }

    public final int getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final void setCourseLearnedPercentage(int courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final boolean getVideoIsCompleted() {
        return this.videoIsCompleted;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getPlayAuth() {
        return this.playAuth;
    }

    public final boolean getPlayable() {
        return this.playable;
    }

    public final List<String> getTabUrls() {
        return this.tabUrls;
    }

    public final void setTabUrls(List<String> tabUrls) {
        this.tabUrls = tabUrls;
    }

    public final boolean getVideoIsFree() {
        return this.videoIsFree;
    }

    public final void setVideoIsFree(boolean videoIsFree) {
        this.videoIsFree = videoIsFree;
    }

    public final List<SubtitleItem> getVideoSubtitleList() {
        return this.videoSubtitleList;
    }

    public final void setVideoSubtitleList(List<SubtitleItem> videoSubtitleList) {
        this.videoSubtitleList = videoSubtitleList;
    }

    public final List<String> getChordUrls() {
        return this.chordUrls;
    }

    public final void setChordUrls(List<String> chordUrls) {
        this.chordUrls = chordUrls;
    }

    public final boolean getFirstLearn() {
        return this.firstLearn;
    }

    public final void setFirstLearn(boolean firstLearn) {
        this.firstLearn = firstLearn;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final String getInstrumentCode() {
        return this.instrumentCode;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getCoursePayLevel() {
        return this.coursePayLevel;
    }

    public final void setCoursePayLevel(String coursePayLevel) {
        this.coursePayLevel = coursePayLevel;
    }

    public final SuperPlayerInfo getSuperPlayerInfo() {
        return this.superPlayerInfo;
    }

    public final String getVodId() {
        return this.vodId;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    /**
     * courseId is not copied into the cached CourseVideo, so this setter never affects what
     * getVideoInfo returns.
     */
    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final String getTabsId() {
        return this.tabsId;
    }

    /**
     * Returns null rather than false when tunerTypeList is absent, so a caller sees three states;
     * unboxing a null result into a boolean throws NullPointerException.
     */
    public final Boolean hasSheet() {
        List<String> types = this.tunerTypeList;
        return types != null ? types.contains("SHEET") : null;
    }

    /**
     * Follows the same three-state rule as hasSheet, matching the exact code "TUNER".
     */
    public final Boolean hasTuner() {
        List<String> types = this.tunerTypeList;
        return types != null ? types.contains("TUNER") : null;
    }

    /**
     * Follows the same three-state rule as hasSheet, matching the exact code "METRONOME".
     */
    public final Boolean hasMetronome() {
        List<String> types = this.tunerTypeList;
        return types != null ? types.contains("METRONOME") : null;
    }

    public final List<String> getTunerTypeList() {
        return this.tunerTypeList;
    }

    public final CourseVideo getVideoInfo() {
        return (CourseVideo)this.videoInfo$delegate.getValue();
    }

    /**
     * An inner class, so it can read the enclosing VideoDetail through VideoDetail.this.
     */
    final class VideoInfoFactory extends Lambda<CourseVideo> implements Function0<CourseVideo> {
        VideoInfoFactory() {
            super(0);
        }

        @Override
        public final CourseVideo invoke() {
            // The placeholder arguments come with mask 8388607, whose low 23 bits are all set, one
            // for each argument passed. This is the same scheme as TrackParam's masked
            // constructor. Each field that matters is then set explicitly below.
            CourseVideo video = new CourseVideo(null, null, null, null, null, null, 0, null, 0, 0, 0, false, false, null, null, 0, 0L, null, false, null, 0, null, false, 8388607, null);
            // Thirteen fields are copied. intro, playAuth, vodId, region, courseId, instrument,
            // tab, chord and subtitle data are not carried over.
            video.setMentorName(VideoDetail.this.getMentorName());
            video.setMentorId(VideoDetail.this.getMentorId());
            video.setMentorImageUrl(VideoDetail.this.getMentorImageUrl());
            video.setVideoId(VideoDetail.this.getVideoId());
            video.setVideoTitle(VideoDetail.this.getVideoTitle());
            video.setVideoEpisode(VideoDetail.this.getVideoEpisode());
            video.setVideoProcessPercentage(VideoDetail.this.getVideoProcessPercentage());
            video.setVideoProcessMillisecond(VideoDetail.this.getVideoProcessMillisecond());
            video.setVideoDuration(VideoDetail.this.getVideoDuration());
            video.setVideoPlayMillisecond(VideoDetail.this.getVideoPlayMillisecond());
            video.setVideoIsCompleted(VideoDetail.this.getVideoIsCompleted());
            video.setLessonType(VideoDetail.this.getLessonType());
            video.setSuperPlayerInfo(VideoDetail.this.getSuperPlayerInfo());
            return video;
        }
    }
}
