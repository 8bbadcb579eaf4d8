/*
 * Read-only model of one learning record: an instrument id and name, a guided flag and an int
 * learnedDuration. No setters are shown, so values stay null, false or 0 unless set from outside.
 */
package com.garlavio.data;

public final class LearningDetail {
    public static final int $stable = 0;
    private String instrumentId;
    private String instrumentName;
    private boolean isGuided;
    private int learnedDuration;

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final int getLearnedDuration() {
        return this.learnedDuration;
    }

    public final boolean isGuided() {
        return this.isGuided;
    }
}
