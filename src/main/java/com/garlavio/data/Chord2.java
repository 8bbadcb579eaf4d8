/*
 * Read-only holder for one chord-process entry: an id, a title, a cover image URL, challenge and
 * practice set strings, a textual lock status and a separate boolean lock flag. isLocked works
 * from the status string alone.
 */
package com.garlavio.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Chord2 {
    public static final int $stable = 0;
    private String chordProcessId;
    private String chordProcessTitle;
    private String chordProcessCoverImageUrl;
    private String lockStatus;
    private String chordProcessChallengeSet;
    private String chordProcessPracticeSet;
    private boolean chordProcessIsLock;

    public final String getChordProcessChallengeSet() {
        return this.chordProcessChallengeSet;
    }

    public final String getChordProcessCoverImageUrl() {
        return this.chordProcessCoverImageUrl;
    }

    public final String getChordProcessId() {
        return this.chordProcessId;
    }

    public final boolean getChordProcessIsLock() {
        return this.chordProcessIsLock;
    }

    public final String getChordProcessPracticeSet() {
        return this.chordProcessPracticeSet;
    }

    public final String getChordProcessTitle() {
        return this.chordProcessTitle;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    /**
     * Compares lockStatus to "LOCK" ignoring case, so "lock", "Lock" and "LOCK" all give true. A
     * null status stays null and gives false, and chordProcessIsLock is not consulted.
     */
    public final boolean isLocked() {
        String status = this.lockStatus;
        String upperStatus = null;
        if (status != null) {
            // Locale.ROOT makes the upper-casing independent of the device language setting.
            Locale locale = Locale.ROOT;
            upperStatus = status.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperStatus, "toUpperCase(...)");
        }
        return Intrinsics.areEqual("LOCK", upperStatus);
    }
}
