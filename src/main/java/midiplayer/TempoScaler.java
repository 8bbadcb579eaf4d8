/*
 * Rewrites every Tempo event in every track of a MidiFile in place. Each event's m() value is
 * multiplied by the tempo argument, divided by 100, and stored back through o().
 */
package midiplayer;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;

import com.leff.midi.event.MidiEvent;

import com.leff.midi.event.meta.Tempo;

public final class TempoScaler {

    public static final TempoScaler instance = new TempoScaler();

    public final void scaleTempo(MidiFile midiFile, int tempo) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        List llist = midiFile.getTracks();
        Intrinsics.checkNotNullExpressionValue(llist, "getTracks(...)");
        Iterator iterator = llist.iterator();
        while (iterator.hasNext()) {
            MidiTrack track = (MidiTrack) iterator.next();
            ArrayList eventlist = track.getEvents();
            Intrinsics.checkNotNullExpressionValue(eventlist, "getEvents(...)");
            Iterator it2 = eventlist.iterator();
            while (it2.hasNext()) {
                MidiEvent event = (MidiEvent) it2.next();
                // Scaling compounds: running twice with 50 turns 500000 into 250000 and then
                // 125000, which is why MidiPlayer remembers the last scaled file. With 100 the
                // value stays the same.
                if (event instanceof Tempo) {
                    String trackName = null;
                    // A track whose e is null logs null as its name.
                    if (track.e != null) {
                        trackName = track.e.c;
                    }
                    Log.d("iamtempo", trackName + "," + ((Tempo) event).k());
                    ((Tempo) event).o(((Tempo) event).m() * tempo / 100);
                }
            }
        }
    }
}
