package device.settings;

public final class TrackColor {
    public int time;
    public byte state;


    /**
     * Takes state before time, the reverse of field order; only time has a setter.
     */
    public TrackColor(byte state, int time) {
        this.state = state;
        this.time = time;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final byte getState() {
        return this.state;
    }

    public final int getTime() {
        return this.time;
    }
}
