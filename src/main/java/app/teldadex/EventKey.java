package app.teldadex;

/**
 * Key of a held note: its channel and note number.
 */
public final class EventKey {
    public final int channel;
    public final int note;

    public EventKey(int channel, int note) {
        this.channel = channel;
        this.note = note;
    }

    public final int getChannel() {
        return this.channel;
    }

    public final int getNote() {
        return this.note;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventKey)) {
            return false;
        }
        EventKey that = (EventKey) other;
        return channel == that.channel && note == that.note;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(channel) * 31 + Integer.hashCode(note);
    }

    public String toString() {
        return "EventKey(channel=" + channel + ", note=" + note + ")";
    }
}
