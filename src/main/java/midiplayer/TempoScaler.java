package midiplayer;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mv.a_2;
import mv.b_2;

import ov.d_2;

import pv.n_2;

/**
 * Scales every tempo event of a MIDI file in place, by a percentage.
 */
public final class TempoScaler {

    public static final TempoScaler instance = new TempoScaler();

    public final void scaleTempo(a_2 midiFile, int tempo) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        List llist = midiFile.b();
        Intrinsics.checkNotNullExpressionValue(llist, "getTracks(...)");
        Iterator iterator = llist.iterator();
        while (iterator.hasNext()) {
            b_2 track = (b_2) iterator.next();
            ArrayList eventlist = track.b();
            Intrinsics.checkNotNullExpressionValue(eventlist, "getEvents(...)");
            Iterator it2 = eventlist.iterator();
            while (it2.hasNext()) {
                d_2 event = (d_2) it2.next();
                if (event instanceof n_2) {
                    String trackName = null;
                    if (track.e != null) {
                        trackName = track.e.c;
                    }
                    Log.d("iamtempo", trackName + "," + ((n_2) event).k());
                    ((n_2) event).o(((n_2) event).m() * tempo / 100);
                }
            }
        }
    }
}
