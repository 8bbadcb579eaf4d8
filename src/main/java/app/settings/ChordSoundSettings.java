/*
 * Mutable holder for nine integer chord playback settings, including bpm, original and current
 * key, drum/bass control, style section, beat layout and play difficulty. Values pass through
 * unchecked. key and originalKey are stored independently, so changing one never updates the
 * other.
 */
package app.settings;

public final class ChordSoundSettings {
    /**
     * Has no accessor methods, so read it through the public field.
     */
    public int ack;
    public int beatUnit;
    public int beatsPerMeasure;
    public int bpm;
    public int drumBassControl;
    public int key;
    public int originalKey;
    public int playDifficulty;
    public int styleSection;

    /**
     * Argument order is ack, bpm, originalKey, key, drumBassControl, styleSection,
     * beatsPerMeasure, beatUnit, playDifficulty. It differs from the field declaration order, and
     * toString prints the fields in this same order.
     */
    public ChordSoundSettings(int ack, int bpm, int originalKey, int key, int drumBassControl, int styleSection, int beatsPerMeasure, int beatUnit, int playDifficulty) {
        this.ack = ack;
        this.bpm = bpm;
        this.originalKey = originalKey;
        this.key = key;
        this.drumBassControl = drumBassControl;
        this.styleSection = styleSection;
        this.beatsPerMeasure = beatsPerMeasure;
        this.beatUnit = beatUnit;
        this.playDifficulty = playDifficulty;
    }

    public final int getBeatUnit() {
        return this.beatUnit;
    }

    public final int getBeatsPerMeasure() {
        return this.beatsPerMeasure;
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final int getDrumBassControl() {
        return this.drumBassControl;
    }

    public final int getKey() {
        return this.key;
    }

    public final int getOriginalKey() {
        return this.originalKey;
    }

    public final int getPlayDifficulty() {
        return this.playDifficulty;
    }

    public final int getStyleSection() {
        return this.styleSection;
    }

    public final void setBeatUnit(int i) {
        this.beatUnit = i;
    }

    public final void setBeatsPerMeasure(int i) {
        this.beatsPerMeasure = i;
    }

    public final void setBpm(int i) {
        this.bpm = i;
    }

    public final void setDrumBassControl(int i) {
        this.drumBassControl = i;
    }

    public final void setKey(int i) {
        this.key = i;
    }

    public final void setOriginalKey(int i) {
        this.originalKey = i;
    }

    public final void setPlayDifficulty(int i) {
        this.playDifficulty = i;
    }

    public final void setStyleSection(int i) {
        this.styleSection = i;
    }

    @Override
    public String toString() {
        // The closing ')' is a char, which string concatenation appends as the character itself
        // rather than its numeric code.
        return "FKChordSoundSettings(ack=" + ack + ", bpm=" + bpm + ", originalKey=" + originalKey + ", key=" + key + ", drumBassControl=" + drumBassControl + ", styleSection=" + styleSection + ", beatsPerMeasure=" + beatsPerMeasure + ", beatUnit=" + beatUnit + ", playDifficulty=" + playDifficulty + ')';
    }
}
