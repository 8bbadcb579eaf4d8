/*
 * Plain mutable record for a favorited instructor entry: the favorite's id and type, the mentor's
 * id, name and image URL, and a course count. It has no behavior beyond getters, setters and
 * constructors. Unlike FavoriteItem, it does not override equals or hashCode, so instances compare
 * by identity.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteInstructor {

    private String favoriteId;
    private String favoriteType;
    private String mentorId;
    private String mentorName;
    private String mentorImageUrl;
    /**
     * The only primitive field; it defaults to 0L rather than null.
     */
    private long mentorCourseCount;

    /**
     * Mask 63 is binary 111111 and covers all six arguments, so every string starts null and
     * mentorCourseCount starts at 0L.
     */
    public FavoriteInstructor() {
        this(null, null, null, null, null, 0L, 63, null);
    }

    public final String getFavoriteId() {
        return this.favoriteId;
    }

    public final String getFavoriteType() {
        return this.favoriteType;
    }

    public final long getMentorCourseCount() {
        return this.mentorCourseCount;
    }

    public final String getMentorId() {
        return this.mentorId;
    }

    public final String getMentorImageUrl() {
        return this.mentorImageUrl;
    }

    public final String getMentorName() {
        return this.mentorName;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public final void setMentorCourseCount(long mentorCourseCount) {
        this.mentorCourseCount = mentorCourseCount;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    /**
     * Stores each argument unchanged, with no null or range checks, so mentorCourseCount can hold
     * any long, including a negative one.
     */
    public FavoriteInstructor(String favoriteId, String favoriteType, String mentorId, String mentorName, String mentorImageUrl, long mentorCourseCount) {
        this.favoriteId = favoriteId;
        this.favoriteType = favoriteType;
        this.mentorId = mentorId;
        this.mentorName = mentorName;
        this.mentorImageUrl = mentorImageUrl;
        this.mentorCourseCount = mentorCourseCount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ FavoriteInstructor(String favoriteId, String favoriteType, String mentorId, String mentorName, String mentorImageUrl, long mentorCourseCount, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 keeps the five strings and resets only mentorCourseCount to 0L.
        this((mask & 1) != 0 ? null : favoriteId, (mask & 2) != 0 ? null : favoriteType, (mask & 4) != 0 ? null : mentorId, (mask & 8) != 0 ? null : mentorName, (mask & 16) != 0 ? null : mentorImageUrl, (mask & 32) != 0 ? 0L : mentorCourseCount);
    }
}
