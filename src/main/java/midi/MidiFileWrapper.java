package midi;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.meta.Tempo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import midiwrapper.TimedEventWrapper;

/**
 * A MIDI file with all its events merged into one list in tick order, each with its due time in
 * microseconds at the current playback speed (a percentage; 100 plays at the file's own tempo).
 */
public final class MidiFileWrapper {
    private final MidiFile midiFile;
    private final List<TimedEventWrapper> events = new ArrayList<>();
    private float speed = 100f;

    public MidiFileWrapper(MidiFile midiFile) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        this.midiFile = midiFile;
        List<MidiEvent> merged = new ArrayList<>();
        for (MidiTrack track : midiFile.getTracks()) {
            merged.addAll(track.getEvents());
        }
        // Stable sort: events on the same tick keep their track order.
        Collections.sort(merged, Comparator.comparingLong(MidiEvent::getTick));
        for (MidiEvent event : merged) {
            events.add(new TimedEventWrapper(event, 0L));
        }
        updateTimes();
    }

    public final MidiFile getMidiFile() {
        return this.midiFile;
    }

    public final List<TimedEventWrapper> getEvents() {
        return this.events;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
        updateTimes();
    }

    /** Sets the speed so that the file's first tempo plays at [bpm]. */
    public final void setBpm(int bpm) {
        float fileBpm = 120f;
        for (TimedEventWrapper wrapper : events) {
            if (wrapper.getEvent() instanceof Tempo) {
                fileBpm = ((Tempo) wrapper.getEvent()).getBpm();
                break;
            }
        }
        setSpeed(bpm / fileBpm * 100f);
    }

    // Walks the tempo map: each tick lasts mpqn / resolution microseconds, divided by the speed.
    private void updateTimes() {
        int resolution = midiFile.getResolution();
        double usPerTick = (double) Tempo.DEFAULT_MPQN / resolution;
        double factor = speed > 0f ? 100.0 / speed : 1.0;
        long lastTick = 0L;
        double timeUs = 0.0;
        for (TimedEventWrapper wrapper : events) {
            MidiEvent event = wrapper.getEvent();
            timeUs += (event.getTick() - lastTick) * usPerTick;
            lastTick = event.getTick();
            wrapper.setTimeUs((long) (timeUs * factor));
            if (event instanceof Tempo) {
                usPerTick = (double) ((Tempo) event).getMpqn() / resolution;
            }
        }
    }
}
