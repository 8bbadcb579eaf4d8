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

    // state holds the track type and time the track's hex color (see the parser's constructor calls).
    public final byte getType() {
        return this.state;
    }

    public final int getHexColor() {
        return this.time;
    }

    public final void setHexColor(int hexColor) {
        this.time = hexColor;
    }
}
