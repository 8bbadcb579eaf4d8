/*
 * Holds one timed MIDI channel message, with the first data byte kept as note and the second as
 * velocity. It converts the message either to a com.leff.midi ChannelEvent or to a
 * PlayMidiInfo.MidiNote. The status byte's high nibble selects the message type and its low nibble
 * the channel.
 */
package midi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import com.leff.midi.event.ChannelAftertouch;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.Controller;
import com.leff.midi.event.NoteAftertouch;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.PitchBend;
import com.leff.midi.event.ProgramChange;


public final class MidiEventItem {
    public final long currentTime;
    public byte note;
    public final byte status;
    public final byte velocity;

    public MidiEventItem(long currentTime, byte status, byte note, byte velocity) {
        this.currentTime = currentTime;
        this.status = status;
        this.note = note;
        this.velocity = velocity;
    }

    public final long getCurrentTime() {
        return this.currentTime;
    }

    public final byte getStatus() {
        return this.status;
    }

    public final byte getNote() {
        return this.note;
    }

    // Note-on status bytes are 0x90-0x9F.
    public final boolean isNoteOn() {
        // Masking with 255 reads the signed byte as 0-255, so 0x90 (-112 as a byte) compares as
        // 144.
        int statusValue = this.status & 255;
        return 144 <= statusValue && statusValue < 160;
    }

    public final ChannelEvent createEvent() {
        // For example, status 0x93: 147 >> 4 = 9 selects NoteOn, and 147 & 15 = 3 gives channel 3.
        // ProgramChange and ChannelAftertouch take a single data byte, so velocity is dropped.
        // Commands below 8 and command 15 return null.
        int command = (this.status & 255) >> 4;
        int channel = this.status & 15;
        switch (command) {
            case 8:
                return new NoteOff(0L, 0L, channel, this.note, this.velocity);
            case 9:
                return new NoteOn(0L, 0L, channel, this.note, this.velocity);
            case 10:
                return new NoteAftertouch(0L, 0L, channel, this.note, this.velocity);
            case 11:
                return new Controller(0L, 0L, channel, this.note, this.velocity);
            case 12:
                return new ProgramChange(0L, 0L, channel, this.note);
            case 13:
                return new ChannelAftertouch(0L, 0L, channel, this.note);
            case 14:
                return new PitchBend(0L, 0L, channel, this.note, this.velocity);
            default:
                return null;
        }
    }

    public final PlayMidiInfo.MidiNote toMidiData() {
        int statusValue = this.status & 255;
        // Only note-off 0x80-0x89 and note-on 0x90-0x99 map, reduced to codes 8 and 9 with the
        // channel dropped; any other status returns null.
        if (128 <= statusValue && statusValue < 138) {
            return new PlayMidiInfo.MidiNote((byte) 8, this.note, this.velocity);
        }
        if (144 <= statusValue && statusValue < 154) {
            return new PlayMidiInfo.MidiNote((byte) 9, this.note, this.velocity);
        }
        return null;
    }

    @Override
    public String toString() {
        long time = this.currentTime;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // %02X prints the status as two hex digits, and a negative Byte is formatted unsigned, so
        // 0x93 shows as 93.
        String eventType = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(this.status)}, 1));
        Intrinsics.checkNotNullExpressionValue(eventType, "format(...)");
        return "StandardMidiEvent(currentTime=" + time + ", eventType=" + eventType + ", note=" + ((int) this.note) + ", velocity=" + ((int) this.velocity) + ')';
    }
}
