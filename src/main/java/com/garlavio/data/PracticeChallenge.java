/*
 * Holds one immutable practice or challenge entry: parallel practice and challenge sets of name,
 * level, status, XML URL and MIDI URL, plus fields that belong to neither set. level, midiUrl,
 * name, status and xmlUrl each compare type with the values from PracticeChallengeTypes. Each
 * returns the practice field, the challenge field, or null when type matches neither. All fields
 * are final and set once by the constructors. The masked constructor lets callers null out any
 * subset of arguments, and the no-argument constructor uses it to null all fifteen.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.PracticeChallengeTypes;

public final class PracticeChallenge {
    public static final int $stable = 0;
    private final String challengeMidiUrl;
    private final String challengeName;
    /**
     * Not switched on type: no accessor picks between this and a practice field, and the same
     * holds for isLock, chordId and scoreId.
     */
    private final String challengeStarCount;
    private final String challengeStatus;
    private final String challengeXmlUrl;
    private final String chordId;
    private final String practiceMidiUrl;
    private final String practiceName;
    private final String practiceStatus;
    private final String practiceXmlUrl;
    private final String scoreId;
    /**
     * Selects which field set the accessor methods return; a null or unmatched type makes them all
     * return null, though the plain getters still expose both sets.
     */
    private final String type;

    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null when not
     * given.
     */
    private final String isLock;

    private final String practiceLevel;

    private final String challengeLevel;

    public PracticeChallenge() {
        // Mask 32767 is 0x7FFF, with bits 0 to 14 set, one per argument, so all fifteen fields end
        // up null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

    public final String getChallengeLevel() {
        return this.challengeLevel;
    }

    public final String getChallengeMidiUrl() {
        return this.challengeMidiUrl;
    }

    public final String getChallengeName() {
        return this.challengeName;
    }

    public final String getChallengeStarCount() {
        return this.challengeStarCount;
    }

    public final String getChallengeStatus() {
        return this.challengeStatus;
    }

    public final String getChallengeXmlUrl() {
        return this.challengeXmlUrl;
    }

    public final String getChordId() {
        return this.chordId;
    }

    public final String getPracticeLevel() {
        return this.practiceLevel;
    }

    public final String getPracticeMidiUrl() {
        return this.practiceMidiUrl;
    }

    public final String getPracticeName() {
        return this.practiceName;
    }

    public final String getPracticeStatus() {
        return this.practiceStatus;
    }

    public final String getPracticeXmlUrl() {
        return this.practiceXmlUrl;
    }

    public final String getScoreId() {
        return this.scoreId;
    }

    public final String getType() {
        return this.type;
    }

    public final String isLock() {
        return this.isLock;
    }

    /**
     * The practice check runs first, so when type equals the practice type this returns
     * practiceLevel even if challengeLevel is also set; the other four accessors check in the same
     * order.
     */
    public final String level() {
        String type = this.type;
        // Intrinsics.areEqual is null-safe, so a null type fails both checks and falls through to
        // return null.
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getPracticeType())) {
            return this.practiceLevel;
        }
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getChallengeType())) {
            return this.challengeLevel;
        }
        return null;
    }

    public final String midiUrl() {
        String type = this.type;
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getPracticeType())) {
            return this.practiceMidiUrl;
        }
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getChallengeType())) {
            return this.challengeMidiUrl;
        }
        return null;
    }

    public final String name() {
        String type = this.type;
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getPracticeType())) {
            return this.practiceName;
        }
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getChallengeType())) {
            return this.challengeName;
        }
        return null;
    }

    public final String status() {
        String type = this.type;
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getPracticeType())) {
            return this.practiceStatus;
        }
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getChallengeType())) {
            return this.challengeStatus;
        }
        return null;
    }

    public final String xmlUrl() {
        String type = this.type;
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getPracticeType())) {
            return this.practiceXmlUrl;
        }
        if (Intrinsics.areEqual(type, PracticeChallengeTypes.getChallengeType())) {
            return this.challengeXmlUrl;
        }
        return null;
    }

    /**
     * Parameters run type, then the five practice fields, then the five challenge fields, then
     * challengeStarCount, isLock, chordId and scoreId, which is not the order the fields are
     * declared in; positional callers must follow this list.
     */
    public PracticeChallenge(String type, String practiceName, String practiceLevel, String practiceStatus, String practiceXmlUrl, String practiceMidiUrl, String challengeName, String challengeLevel, String challengeStatus, String challengeXmlUrl, String challengeMidiUrl, String challengeStarCount, String isLock, String chordId, String scoreId) {
        this.type = type;
        this.practiceName = practiceName;
        this.practiceLevel = practiceLevel;
        this.practiceStatus = practiceStatus;
        this.practiceXmlUrl = practiceXmlUrl;
        this.practiceMidiUrl = practiceMidiUrl;
        this.challengeName = challengeName;
        this.challengeLevel = challengeLevel;
        this.challengeStatus = challengeStatus;
        this.challengeXmlUrl = challengeXmlUrl;
        this.challengeMidiUrl = challengeMidiUrl;
        this.challengeStarCount = challengeStarCount;
        this.isLock = isLock;
        this.chordId = chordId;
        this.scoreId = scoreId;
    }

    // Each set bit in mask replaces the matching argument with null
    public PracticeChallenge(String type, String practiceName, String practiceLevel, String practiceStatus, String practiceXmlUrl, String practiceMidiUrl, String challengeName, String challengeLevel, String challengeStatus, String challengeXmlUrl, String challengeMidiUrl, String challengeStarCount, String isLock, String chordId, String scoreId, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask covers the nth parameter, from bit 0 for type to bit 14 (0x4000) for
        // scoreId; for example, mask 6 sets bits 1 and 2, so practiceName and practiceLevel become
        // null and the rest are kept. marker is not read.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : practiceName, (mask & 4) != 0 ? null : practiceLevel, (mask & 8) != 0 ? null : practiceStatus, (mask & 16) != 0 ? null : practiceXmlUrl, (mask & 32) != 0 ? null : practiceMidiUrl, (mask & 64) != 0 ? null : challengeName, (mask & 128) != 0 ? null : challengeLevel, (mask & 256) != 0 ? null : challengeStatus, (mask & 512) != 0 ? null : challengeXmlUrl, (mask & 1024) != 0 ? null : challengeMidiUrl, (mask & 2048) != 0 ? null : challengeStarCount, (mask & 4096) != 0 ? null : isLock, (mask & 0x2000) != 0 ? null : chordId, (mask & 0x4000) != 0 ? null : scoreId);
    }
}
