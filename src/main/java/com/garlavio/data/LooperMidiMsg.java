/*
 * Groups a looper track's MIDI events with its track type, start and end ticks and an event
 * number, and can be sent through an Android Parcel. writeToParcel writes the four header ints,
 * then the list size, then each LooperMidiEvent's four ints inline. createFromParcel reads the
 * same sequence and rebuilds the list with LooperMidiEvent.CREATOR. The end tick is the only field
 * that can change after construction, through setEndMidiTick.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LooperMidiMsg implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<LooperMidiMsg> CREATOR = new Creator();
    private int endMidiTick;
    /**
     * Stored separately from the list and not checked against its size; the parcel carries both
     * values.
     */
    private final int eventNum;
    /**
     * Kept as the caller's list without copying, so later changes to that list show in this
     * message and in what it writes.
     */
    private final List<LooperMidiEvent> events;
    private final int startMidiTick;
    private final int trackType;

    public static final class Creator implements Parcelable.Creator<LooperMidiMsg> {
        @Override
        public final LooperMidiMsg createFromParcel(Parcel parcel) {
            int trackType = parcel.readInt();
            int startMidiTick = parcel.readInt();
            int endMidiTick = parcel.readInt();
            int eventNum = parcel.readInt();
            // This count is the list size written just before the events, not eventNum. Zero
            // yields an empty list, and a negative count makes the ArrayList constructor throw.
            int eventCount = parcel.readInt();
            ArrayList events = new ArrayList(eventCount);
            // Each event consumes exactly four ints, so the loop leaves the parcel positioned
            // after the last event.
            for (int index = 0; index != eventCount; index++) {
                events.add(LooperMidiEvent.CREATOR.createFromParcel(parcel));
            }
            return new LooperMidiMsg(trackType, startMidiTick, endMidiTick, eventNum, events);
        }

        @Override
        public final LooperMidiMsg[] newArray(int size) {
            return new LooperMidiMsg[size];
        }
    }

    public LooperMidiMsg(int trackType, int startMidiTick, int endMidiTick, int eventNum, List<LooperMidiEvent> events) {
        this.trackType = trackType;
        this.startMidiTick = startMidiTick;
        this.endMidiTick = endMidiTick;
        this.eventNum = eventNum;
        this.events = events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getEndMidiTick() {
        return this.endMidiTick;
    }

    public final int getEventNum() {
        return this.eventNum;
    }

    public final List<LooperMidiEvent> getEvents() {
        return this.events;
    }

    public final int getStartMidiTick() {
        return this.startMidiTick;
    }

    public final int getTrackType() {
        return this.trackType;
    }

    public final void setEndMidiTick(int endMidiTick) {
        this.endMidiTick = endMidiTick;
    }

    public String toString() {
        int trackTypeValue = this.trackType;
        int startTick = this.startMidiTick;
        int endTick = this.endMidiTick;
        int eventNumValue = this.eventNum;
        List<LooperMidiEvent> list = this.events;
        StringBuilder builder = new StringBuilder();
        builder.append("LooperMidiMsg(trackType=");
        builder.append(trackTypeValue);
        builder.append(", startMidiTick=");
        builder.append(startTick);
        builder.append(", endMidiTick=");
        builder.append(endTick);
        builder.append(", eventNum=");
        builder.append(eventNumValue);
        builder.append(", events=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.trackType);
        out.writeInt(this.startMidiTick);
        out.writeInt(this.endMidiTick);
        out.writeInt(this.eventNum);
        List<LooperMidiEvent> list = this.events;
        out.writeInt(list.size());
        Iterator<LooperMidiEvent> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Events are written inline with no per-item marker, which is why the reader calls
            // LooperMidiEvent.CREATOR directly.
            iterator.next().writeToParcel(out, flags);
        }
    }
}
