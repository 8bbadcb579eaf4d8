/*
 * Holds the two mode strings PRACTICE and CHALLENGE as constants, readable directly or through the
 * static getters.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class PracticeChallengeTypes {


    @NotNull
    public static final String practiceType = "PRACTICE";
    @NotNull
    public static final String challengeType = "CHALLENGE";
    /**
     * A single shared instance; the constants and getters are static and do not need it.
     */
    @NotNull
    public static final PracticeChallengeTypes instance = new PracticeChallengeTypes();

    @NotNull
    public static final String getPracticeType() {
        return PracticeChallengeTypes.practiceType;
    }

    @NotNull
    public static final String getChallengeType() {
        return PracticeChallengeTypes.challengeType;
    }
}
