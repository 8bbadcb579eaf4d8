/*
 * Records one key event: a key index, velocity, event type, timestamp and a non-null list of
 * pressed keys, with isNoteOn telling note-on events apart from other types.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NoteEvent {
    public int keyIndex;

    public List pressedKeys;
    public int timestamp;
    public int velocity;
    public int eventType;

    public NoteEvent(int keyIndex, int velocity, int eventType, int timestamp, List pressedKeys) {
        Intrinsics.checkNotNullParameter(pressedKeys, "pressedKeys");
        this.keyIndex = keyIndex;
        this.velocity = velocity;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.pressedKeys = pressedKeys;
    }

    public final int getKeyIndex() {
        return this.keyIndex;
    }

    public final int getVelocity() {
        return this.velocity;
    }

    /**
     * True only when eventType equals 2; every other value, including unknown ones, counts as not
     * note-on.
     */
    public final boolean isNoteOn() {
        return this.eventType == 2;
    }
}
