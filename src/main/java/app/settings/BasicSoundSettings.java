/*
 * Mutable holder for eight integer sound settings, set once through the constructor and then read
 * or changed through getters, setters or the public fields. No value is range-checked or derived
 * from another, so negative or out-of-range numbers are kept exactly as given.
 */
package app.settings;

public final class BasicSoundSettings {
    /**
     * Has no getter or setter, so it is reachable only as a public field; the constructor sets it
     * and toString shows it.
     */
    public int ack;
    public int basicSoundIndex;
    public int key;
    public int masterVolume;
    public int micEffects;
    public int micEffectsOn;
    public int micVolume;
    public int velocitySensitivity;

    /**
     * Arguments come in the order ack, masterVolume, key, basicSoundIndex, micEffectsOn,
     * micEffects, micVolume, velocitySensitivity. This differs from the field declaration order,
     * so positional callers must follow this signature; toString lists the fields in this same
     * order.
     */
    public BasicSoundSettings(int ack, int masterVolume, int key, int basicSoundIndex, int micEffectsOn, int micEffects, int micVolume, int velocitySensitivity) {
        this.ack = ack;
        this.masterVolume = masterVolume;
        this.key = key;
        this.basicSoundIndex = basicSoundIndex;
        this.micEffectsOn = micEffectsOn;
        this.micEffects = micEffects;
        this.micVolume = micVolume;
        this.velocitySensitivity = velocitySensitivity;
    }

    public final int getBasicSoundIndex() {
        return this.basicSoundIndex;
    }

    public final int getKey() {
        return this.key;
    }

    public final int getMasterVolume() {
        return this.masterVolume;
    }

    public final int getMicEffects() {
        return this.micEffects;
    }

    public final int getMicEffectsOn() {
        return this.micEffectsOn;
    }

    public final int getMicVolume() {
        return this.micVolume;
    }

    public final int getVelocitySensitivity() {
        return this.velocitySensitivity;
    }

    public final void setBasicSoundIndex(int i) {
        this.basicSoundIndex = i;
    }

    public final void setKey(int i) {
        this.key = i;
    }

    public final void setMasterVolume(int i) {
        this.masterVolume = i;
    }

    public final void setMicEffects(int i) {
        this.micEffects = i;
    }

    public final void setMicEffectsOn(int i) {
        this.micEffectsOn = i;
    }

    public final void setMicVolume(int i) {
        this.micVolume = i;
    }

    public final void setVelocitySensitivity(int i) {
        this.velocitySensitivity = i;
    }

    @Override
    public String toString() {
        return "FKBasicSoundSettings(ack=" + this.ack + ", masterVolume=" + this.masterVolume + ", key=" + this.key + ", basicSoundIndex=" + this.basicSoundIndex + ", micEffectsOn=" + this.micEffectsOn + ", micEffects=" + this.micEffects + ", micVolume=" + this.micVolume + ", velocitySensitivity=" + this.velocitySensitivity + ")";
    }
}
