/*
 * Plain mutable record for a favorited video: the favorite's id and type, the video's id, title
 * and image URL, and a list of tag strings. It has only getters, setters and constructors, with no
 * equality override, so two instances compare by identity.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class FavoriteVideo {

    private String favoriteId;
    private String favoriteType;
    private String videoId;
    private String videoTitle;
    private String videoImageUrl;
    /**
     * Stored by reference through the constructor and setVideoTags, so later changes to the
     * caller's list show through getVideoTags.
     */
    private List<String> videoTags;

    public FavoriteVideo() {
        // Mask 63 sets all six bits, so every field, tags included, starts null.
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getFavoriteId() {
        return this.favoriteId;
    }

    public final String getFavoriteType() {
        return this.favoriteType;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoImageUrl() {
        return this.videoImageUrl;
    }

    public final List<String> getVideoTags() {
        return this.videoTags;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public final void setVideoTags(List<String> list) {
        this.videoTags = list;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Assigns each argument as given; nothing checks for null, so getVideoTags can return null.
     */
    public FavoriteVideo(String favoriteId, String favoriteType, String videoId, String videoTitle, String videoImageUrl, List<String> list) {
        this.favoriteId = favoriteId;
        this.favoriteType = favoriteType;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoImageUrl = videoImageUrl;
        this.videoTags = list;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ FavoriteVideo(String favoriteId, String favoriteType, String videoId, String videoTitle, String videoImageUrl, List list, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 keeps the five strings and sets only the tag list to null.
        this((mask & 1) != 0 ? null : favoriteId, (mask & 2) != 0 ? null : favoriteType, (mask & 4) != 0 ? null : videoId, (mask & 8) != 0 ? null : videoTitle, (mask & 16) != 0 ? null : videoImageUrl, (mask & 32) != 0 ? null : list);
    }
}
