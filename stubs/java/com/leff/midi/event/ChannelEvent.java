// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

/** A channel voice message: type (high nibble of the status byte), channel and two values. */
public class ChannelEvent extends MidiEvent {
    public static final int NOTE_OFF = 0x8;
    public static final int NOTE_ON = 0x9;
    public static final int NOTE_AFTERTOUCH = 0xA;
    public static final int CONTROLLER = 0xB;
    public static final int PROGRAM_CHANGE = 0xC;
    public static final int CHANNEL_AFTERTOUCH = 0xD;
    public static final int PITCH_BEND = 0xE;

    protected int mType;
    protected int mChannel;
    protected int mValue1;
    protected int mValue2;

    protected ChannelEvent(long tick, long delta, int type, int channel, int value1, int value2) {
        super(tick, delta);
        this.mType = type & 0xF;
        this.mChannel = channel & 0xF;
        this.mValue1 = value1 & 0xFF;
        this.mValue2 = value2 & 0xFF;
    }

    public int getType() {
        return mType;
    }

    public int getData1() {
        return mValue1;
    }

    public int getData2() {
        return mValue2;
    }

    public int getChannel() {
        return mChannel;
    }

    public void setChannel(int channel) {
        this.mChannel = channel & 0xF;
    }

    /** Builds the event of the right class for a status type. */
    public static ChannelEvent create(long tick, long delta, int type, int channel, int value1, int value2) {
        switch (type) {
            case NOTE_OFF:
                return new NoteOff(tick, delta, channel, value1, value2);
            case NOTE_ON:
                return new NoteOn(tick, delta, channel, value1, value2);
            case NOTE_AFTERTOUCH:
                return new NoteAftertouch(tick, delta, channel, value1, value2);
            case CONTROLLER:
                return new Controller(tick, delta, channel, value1, value2);
            case PROGRAM_CHANGE:
                return new ProgramChange(tick, delta, channel, value1);
            case CHANNEL_AFTERTOUCH:
                return new ChannelAftertouch(tick, delta, channel, value1);
            case PITCH_BEND:
                return new PitchBend(tick, delta, channel, value1, value2);
            default:
                return new ChannelEvent(tick, delta, type, channel, value1, value2);
        }
    }
}
