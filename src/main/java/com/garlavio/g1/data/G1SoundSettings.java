package com.garlavio.g1.data;

/**
 * Sound state sent to the G1 in one command: key, hand mode, metronome and drum start flags, emphasis group,
 * the instrument type chosen for each pick layer, and the tempo.
 */
public final class G1SoundSettings {
    private byte temperament;
    private byte singleHandMode;
    private byte metronomeStart;
    private byte drumStart;
    private byte emphasisGroupSel;
    private byte aPickInstrumentTypeSel;
    private byte bPickInstrumentTypeSel;
    private int bpm;

    public G1SoundSettings() {
    }

    public G1SoundSettings(byte temperament, byte singleHandMode, byte metronomeStart, byte drumStart, byte emphasisGroupSel, byte aPickInstrumentTypeSel, byte bPickInstrumentTypeSel, int bpm) {
        this.temperament = temperament;
        this.singleHandMode = singleHandMode;
        this.metronomeStart = metronomeStart;
        this.drumStart = drumStart;
        this.emphasisGroupSel = emphasisGroupSel;
        this.aPickInstrumentTypeSel = aPickInstrumentTypeSel;
        this.bPickInstrumentTypeSel = bPickInstrumentTypeSel;
        this.bpm = bpm;
    }

    public final byte getTemperament() {
        return this.temperament;
    }

    public final void setTemperament(byte temperament) {
        this.temperament = temperament;
    }

    public final byte getSingleHandMode() {
        return this.singleHandMode;
    }

    public final void setSingleHandMode(byte singleHandMode) {
        this.singleHandMode = singleHandMode;
    }

    public final byte getMetronomeStart() {
        return this.metronomeStart;
    }

    public final void setMetronomeStart(byte metronomeStart) {
        this.metronomeStart = metronomeStart;
    }

    public final byte getDrumStart() {
        return this.drumStart;
    }

    public final void setDrumStart(byte drumStart) {
        this.drumStart = drumStart;
    }

    public final byte getEmphasisGroupSel() {
        return this.emphasisGroupSel;
    }

    public final void setEmphasisGroupSel(byte emphasisGroupSel) {
        this.emphasisGroupSel = emphasisGroupSel;
    }

    public final byte getAPickInstrumentTypeSel() {
        return this.aPickInstrumentTypeSel;
    }

    public final void setAPickInstrumentTypeSel(byte aPickInstrumentTypeSel) {
        this.aPickInstrumentTypeSel = aPickInstrumentTypeSel;
    }

    public final byte getBPickInstrumentTypeSel() {
        return this.bPickInstrumentTypeSel;
    }

    public final void setBPickInstrumentTypeSel(byte bPickInstrumentTypeSel) {
        this.bPickInstrumentTypeSel = bPickInstrumentTypeSel;
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    @Override
    public String toString() {
        return "G1SoundSettings(temperament=" + temperament + ", singleHandMode=" + singleHandMode + ", metronomeStart=" + metronomeStart + ", drumStart=" + drumStart + ", emphasisGroupSel=" + emphasisGroupSel + ", aPickInstrumentTypeSel=" + aPickInstrumentTypeSel + ", bPickInstrumentTypeSel=" + bPickInstrumentTypeSel + ", bpm=" + bpm + ")";
    }
}
