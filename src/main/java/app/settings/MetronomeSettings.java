/*
 * Holds metronome on/off state, bpm and beat layout as mutable fields, plus an isAck flag that is
 * final and so fixed at construction. Getters and setters cover every field except isAck, which
 * can be read only through its public field.
 */
package app.settings;

public final class MetronomeSettings {
    public int beatUnit;
    public int beatsPerMeasure;
    public int bpm;
    public boolean isOn;

    public final boolean isAck;

    /**
     * Parameter order is isAck, isOn, bpm, beatsPerMeasure, beatUnit; no value is range-checked.
     */
    public MetronomeSettings(boolean isAck, boolean isOn, int bpm, int beatsPerMeasure, int beatUnit) {
        this.isAck = isAck;
        this.isOn = isOn;
        this.bpm = bpm;
        this.beatsPerMeasure = beatsPerMeasure;
        this.beatUnit = beatUnit;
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

    public final boolean isOn() {
        return this.isOn;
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

    public final void setOn(boolean z) {
        this.isOn = z;
    }

    @Override
    public String toString() {
        return "FKMetronomeSettings(isAck=" + this.isAck + ", isOn=" + this.isOn + ", bpm=" + this.bpm + ", beatsPerMeasure=" + this.beatsPerMeasure + ", beatUnit=" + this.beatUnit + ')';
    }
}
