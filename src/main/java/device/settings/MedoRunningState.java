/*
 * Holds a snapshot of a device's running state: track type, power, charge state, looper and
 * looper-player states, looper time and sample recording state. Every field except looperTime is a
 * byte, and looperTime is also the only field with a setter. The evt1Value, trackFiveValue,
 * evt6Value, evt7Value and evt8Value accessors return some of these same fields widened to int.
 */
package device.settings;

/**
 * Running State
 */
public final class MedoRunningState {

    public final byte getTrackType() {
        return trackType;
    }

    public final byte getPower() {
        return power;
    }

    public final byte getChargeState() {
        return chargeState;
    }

    public final byte getLooperState() {
        return looperState;
    }

    public final byte getLooperPlayerState() {
        return looperPlayerState;
    }

    /**
     * looperTime is an int, so it is not limited to the byte range the other fields share.
     */
    public final int getLooperTime() {
        return looperTime;
    }

    public final void setLooperTime(int looperTime) {
        this.looperTime = looperTime;
    }

    public final byte getSampleRecState() {
        return sampleRecState;
    }

    /**
     * Values of the events the listener derives from this state: 1 now track, 5 sample recording,
     * 7 song play state, 6 song recording state, 8 song play time.
     */
    public final int evt1Value() {
        // Widening a byte to int keeps its sign, so a stored 0x80 comes back as -128, not 128. The
        // same holds for trackFiveValue, evt7Value and evt6Value.
        return trackType;
    }

    public final int trackFiveValue() {
        return sampleRecState;
    }

    public final int evt7Value() {
        return looperPlayerState;
    }

    public final int evt6Value() {
        return looperState;
    }

    /**
     * Returns looperTime unchanged, including any later value set through setLooperTime.
     */
    public final int evt8Value() {
        return looperTime;
    }

    public byte trackType;
    public byte power;
    public byte chargeState;
    public byte looperState;
    public byte looperPlayerState;
    public int looperTime;
    public byte sampleRecState;

    /**
     * Arguments are stored without checks. looperTime is the sixth argument and the only int.
     */
    public MedoRunningState(byte trackType, byte power, byte chargeState, byte looperState, byte looperPlayerState, int looperTime, byte sampleRecState) {
        this.trackType = trackType;
        this.power = power;
        this.chargeState = chargeState;
        this.looperState = looperState;
        this.looperPlayerState = looperPlayerState;
        this.looperTime = looperTime;
        this.sampleRecState = sampleRecState;
    }

    @Override
    public String toString() {
        return "MedoRunningState(trackType=" + trackType + ", power=" + power + ", chargeState=" + chargeState + ", looperState=" + looperState + ", looperPlayerState=" + looperPlayerState + ", looperTime=" + looperTime + ", sampleRecState=" + sampleRecState + ")";
    }
}
