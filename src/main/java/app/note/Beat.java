package app.note;

/**
 * A time signature: beats per bar over the note value of one beat, shown as "3/4".
 */
public final class Beat {

    public final int beatsPerBar;

    public final int noteValue;

    public Beat(int beatsPerBar, int noteValue) {
        this.beatsPerBar = beatsPerBar;
        this.noteValue = noteValue;
    }

    public final int getBeatsPerBar() {
        return this.beatsPerBar;
    }

    public final int getNoteValue() {
        return this.noteValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Beat)) {
            return false;
        }
        Beat beat = (Beat) obj;
        return this.beatsPerBar == beat.beatsPerBar && this.noteValue == beat.noteValue;
    }

    public int hashCode() {
        return (this.beatsPerBar * 31) + this.noteValue;
    }

    public String toString() {
        return this.beatsPerBar + "/" + this.noteValue;
    }
}
