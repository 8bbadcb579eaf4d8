/*
 * Pairs a mutable integer time with a raw list. It also defines MidiNote, which holds a code, a
 * note and a velocity, as MidiEventItem.toMidiData produces them.
 */
package midi;

import java.util.List;

public final class PlayMidiInfo {
    public final List list;
    public int time;

    public static final class MidiNote {
        public final byte midiCode;
        public final byte midiNote;
        public final byte midiVelocity;

        public MidiNote(byte midiCode, byte midiNote, byte midiVelocity) {
            this.midiCode = midiCode;
            this.midiNote = midiNote;
            this.midiVelocity = midiVelocity;
        }

        public final byte getMidiCode() {
            return this.midiCode;
        }

        public final byte getMidiNote() {
            return this.midiNote;
        }

        public final boolean isNoteOn() {
            // Code 9 is what MidiEventItem.toMidiData gives note-on statuses; it gives code 8 to
            // note-off.
            return this.midiCode == 9;
        }

        @Override
        public String toString() {
            return "Data(midiCode=" + ((int) this.midiCode) + ", midiNote=" + ((int) this.midiNote) + ", midiVelocity=" + ((int) this.midiVelocity) + ')';
        }
    }

    public PlayMidiInfo(int time, List list) {
        this.time = time;
        this.list = list;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final List getList() {
        return this.list;
    }

    /**
     * The same list, typed as the notes it holds.
     */
    public final List<MidiNote> getNotes() {
        // The raw list comes back unchecked, so an element that is not a MidiNote fails only when
        // it is read as one.
        return this.list;
    }

    @Override
    public String toString() {
        return "PlayMidiInfo(time=" + this.time + ", list=" + this.list + ')';
    }
}
