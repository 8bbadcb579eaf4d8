package com.garlavio.g1.data;

/**
 * Volume levels of one G1 mix: master, drum, bass, the two pick layers and the accompaniment.
 * The constructor order is master, drum, bass, A pick, B pick, accompaniment.
 */
public final class G1Volume {
    private byte masterVolume;
    private byte drumVolume;
    private byte bassVolume;
    private byte aPickVolume;
    private byte bPickVolume;
    private byte accompanyVolume;

    public G1Volume() {
    }

    public G1Volume(byte masterVolume, byte drumVolume, byte bassVolume, byte aPickVolume, byte bPickVolume, byte accompanyVolume) {
        this.masterVolume = masterVolume;
        this.drumVolume = drumVolume;
        this.bassVolume = bassVolume;
        this.aPickVolume = aPickVolume;
        this.bPickVolume = bPickVolume;
        this.accompanyVolume = accompanyVolume;
    }

    public final byte getMasterVolume() {
        return this.masterVolume;
    }

    public final void setMasterVolume(byte masterVolume) {
        this.masterVolume = masterVolume;
    }

    public final byte getDrumVolume() {
        return this.drumVolume;
    }

    public final void setDrumVolume(byte drumVolume) {
        this.drumVolume = drumVolume;
    }

    public final byte getBassVolume() {
        return this.bassVolume;
    }

    public final void setBassVolume(byte bassVolume) {
        this.bassVolume = bassVolume;
    }

    public final byte getAPickVolume() {
        return this.aPickVolume;
    }

    public final void setAPickVolume(byte aPickVolume) {
        this.aPickVolume = aPickVolume;
    }

    public final byte getBPickVolume() {
        return this.bPickVolume;
    }

    public final void setBPickVolume(byte bPickVolume) {
        this.bPickVolume = bPickVolume;
    }

    public final byte getAccompanyVolume() {
        return this.accompanyVolume;
    }

    public final void setAccompanyVolume(byte accompanyVolume) {
        this.accompanyVolume = accompanyVolume;
    }

    // The settings screen names the accompaniment level the backing volume.
    public final byte getBackingVolume() {
        return this.accompanyVolume;
    }

    @Override
    public String toString() {
        return "G1Volume(masterVolume=" + masterVolume + ", drumVolume=" + drumVolume + ", bassVolume=" + bassVolume + ", aPickVolume=" + aPickVolume + ", bPickVolume=" + bPickVolume + ", accompanyVolume=" + accompanyVolume + ")";
    }
}
