/*
 * Holds six device-side settings as raw bytes, set through the constructor or the per-field
 * setters. The three enable flags read back as booleans, and the other three read back as bytes.
 * toByteArray packs all six into one array. The fields are public, so code can also change them
 * directly without going through the setters.
 */
package device.settings;

/**
 * Device-side states and pre-settings information
 *
 */
public final class MedoDeviceSettings {

    /**
     * Each argument is stored as given with no range check. This means an enable flag may hold
     * values other than 0 and 1.
     */
    public MedoDeviceSettings(byte autoPowerOffEnable, byte soundWithUsbEnable, byte hopticFeedbackEnable, byte midiMode, byte pitchBendScale, byte qmiCtrlMode) {
        this.autoPowerOffEnable = autoPowerOffEnable;
        this.soundWithUsbEnable = soundWithUsbEnable;
        this.hopticFeedbackEnable = hopticFeedbackEnable;
        this.midiMode = midiMode;
        this.pitchBendScale = pitchBendScale;
        this.qmiCtrlMode = qmiCtrlMode;
    }

    public final byte getPitchBendScale() {
        return pitchBendScale;
    }

    public final void setPitchBendScale(byte pitchBendScale) {
        this.pitchBendScale = pitchBendScale;
    }

    /**
     * Midi Out Mode
     */
    public final byte getMidiMode() {
        return midiMode;
    }

    public final void setMidiMode(byte midiMode) {
        this.midiMode = midiMode;
    }

    public final byte getQmiCtrlMode() {
        return qmiCtrlMode;
    }

    public final void setQmiCtrlMode(byte qmtCtrlMode) {
        this.qmiCtrlMode = qmtCtrlMode;
    }

    // Enable flags are stored as bytes; 1 means enabled
    public final boolean isAutoPowerOffEnable() {
        // Only the exact value 1 counts as enabled. A stored 0, 2 or 0xFF (-1) all read as false,
        // and the other two flag getters follow the same rule.
        return autoPowerOffEnable == (byte) 0x01;
    }

    public final void setAutoPowerOffEnable(byte power_off_enable_temp) {
        this.autoPowerOffEnable = power_off_enable_temp;
    }

    public final boolean isSoundWithUsbEnable() {
        return soundWithUsbEnable == (byte) 0x01;
    }

    public final void setSoundWithUsbEnable(byte dummy_midi_enable_temp) {
        this.soundWithUsbEnable = dummy_midi_enable_temp;
    }

    public final boolean isHopticFeedbackEnable() {
        return hopticFeedbackEnable == (byte) 0x01;
    }

    public final void setHopticFeedbackEnable(byte haptic_feedback_enable_temp) {
        this.hopticFeedbackEnable = haptic_feedback_enable_temp;
    }

    /**
     * These fields are public and mutable, and nothing checks their values beyond the byte type.
     */
    public byte autoPowerOffEnable;
    public byte soundWithUsbEnable;
    public byte hopticFeedbackEnable;
    public byte midiMode;
    public byte pitchBendScale;
    public byte qmiCtrlMode;

    // Bytes in constructor order
    public final byte[] toByteArray() {
        // Returns a fresh six-byte array on each call, so writing into it does not change this
        // object. For example, settings built as (1, 0, 1, 2, 12, 0) give {1, 0, 1, 2, 12, 0}.
        return new byte[]{autoPowerOffEnable, soundWithUsbEnable, hopticFeedbackEnable, midiMode, pitchBendScale, qmiCtrlMode};
    }

    @Override
    public String toString() {
        // This text lists qmiCtrlMode before pitchBendScale, which is not the order used by
        // toByteArray.
        return "MedoDeviceSettings(autoPowerOffEnable=" + autoPowerOffEnable + ", soundWithUsbEnable=" + soundWithUsbEnable + ", hopticFeedbackEnable=" + hopticFeedbackEnable + ", midiMode=" + midiMode + ", qmiCtrlMode=" + qmiCtrlMode + ", pitchBendScale=" + pitchBendScale + ")";
    }
}
