/*
 * Represents one MIDI event for a looper as an immutable value that can pass through an Android
 * Parcel: a delta tick, a status byte, a note and a velocity. writeToParcel writes the four ints
 * in field order, and Creator.createFromParcel reads them back in the same order into the
 * constructor, so the two must change together.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LooperMidiEvent implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<LooperMidiEvent> CREATOR = new Creator();
    private final int eventDeltaTick;
    private final int eventStateByte;
    private final int note;
    private final int velocity;

    public static final class Creator implements Parcelable.Creator<LooperMidiEvent> {
        @Override
        public final LooperMidiEvent createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the four reads line up with the delta
            // tick, status byte, note and velocity order used by writeToParcel.
            return new LooperMidiEvent(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final LooperMidiEvent[] newArray(int size) {
            return new LooperMidiEvent[size];
        }
    }

    public LooperMidiEvent(int eventDeltaTick, int eventStateByte, int note, int velocity) {
        this.eventDeltaTick = eventDeltaTick;
        this.eventStateByte = eventStateByte;
        this.note = note;
        this.velocity = velocity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final int getEventDeltaTick() {
        return this.eventDeltaTick;
    }

    public final int getEventStateByte() {
        return this.eventStateByte;
    }

    public final int getNote() {
        return this.note;
    }

    public final int getVelocity() {
        return this.velocity;
    }

    // Status bytes from 0x90 upward are treated as note-on.
    public final boolean isNoteOn() {
        // For example, a status of 128 returns false, while 144 or 150 returns true.
        return this.eventStateByte >= 144;
    }

    public String toString() {
        int deltaTick = this.eventDeltaTick;
        int stateByte = this.eventStateByte;
        int noteValue = this.note;
        int velocityValue = this.velocity;
        StringBuilder builder = new StringBuilder();
        builder.append("LooperMidiEvent(eventDeltaTick=");
        builder.append(deltaTick);
        builder.append(", eventStateByte=");
        builder.append(stateByte);
        builder.append(", note=");
        builder.append(noteValue);
        builder.append(", velocity=");
        builder.append(velocityValue);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.eventDeltaTick);
        out.writeInt(this.eventStateByte);
        out.writeInt(this.note);
        out.writeInt(this.velocity);
    }
}
