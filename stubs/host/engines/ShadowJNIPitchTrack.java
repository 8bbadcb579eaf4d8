// Pitch tracker stand-in (test scope): Robolectric shadow of the app's JNIPitchTrack, whose native
// library can't be had here. Each handle tracks the samples the app hands in (ptProcess) over its
// last 4096 samples with YIN (Pitch): the frequency (0 when none is found or the frame is quieter
// than the amplitude threshold), the frame's amplitude (its peak, 0 to 1), the guitar string the
// pitch belongs to (note index 1 to 6, string 1 the high E4 as the app's StandardTuning orders them,
// 0 for none) and the cents from that string, averaged over the last three frames on the same string.
// With the cents threshold flag open, a reading further off its string than the threshold counts as
// none. ptInit takes the sample rate and the frame size, as the app's caller passes them.
package engines;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.garlavio.me.tuner.JNIPitchTrack", isInAndroidSdk = false)
public class ShadowJNIPitchTrack {
    /** The six guitar strings in standard tuning, string 1 (high E4) first. */
    static final double[] GUITAR = {329.63, 246.94, 196.0, 146.83, 110.0, 82.41};
    private static final int WINDOW = 4096;
    private static final int AVERAGED = 3;
    private static final Map<Long, Tracker> TRACKERS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    private static final class Tracker {
        final int rate;
        final double[] window = new double[WINDOW];
        int filled;
        double ampThreshold;
        int centsThreshold;
        boolean centsThresholdOpen;
        double frequency;
        double amplitude;
        int noteIndex;
        final Deque<Integer> cents = new ArrayDeque<>();

        Tracker(int rate) {
            this.rate = rate;
        }

        synchronized void process(short[] data, int length) {
            int count = Math.min(length, data.length);
            int keep = Math.min(filled, WINDOW - count);
            System.arraycopy(window, filled - keep, window, 0, keep);
            for (int i = 0; i < count; i++) window[keep + i] = data[i] / 32768.0;
            filled = keep + count;
            amplitude = Pitch.level(window, keep, count);
            Pitch pitch = Pitch.of(window, filled, rate);
            if (pitch == null || amplitude < ampThreshold) {
                none();
                return;
            }
            int string = Pitch.string(pitch.frequency, GUITAR);
            int off = (int) Math.round(Pitch.centsFromNote(pitch.frequency, GUITAR[string]));
            if (centsThresholdOpen && Math.abs(off) > centsThreshold) {
                none();
                return;
            }
            if (noteIndex != string + 1) cents.clear();
            frequency = pitch.frequency;
            noteIndex = string + 1;
            cents.addLast(off);
            if (cents.size() > AVERAGED) cents.removeFirst();
        }

        private void none() {
            frequency = 0;
            noteIndex = 0;
            cents.clear();
        }

        synchronized int averageCents() {
            if (cents.isEmpty()) return 0;
            int sum = 0;
            for (int c : cents) sum += c;
            return Math.round((float) sum / cents.size());
        }
    }

    /** A released handle reads as a tracker that heard nothing (a frame still in flight may use it). */
    private static Tracker tracker(long thiz) {
        Tracker tracker = TRACKERS.get(thiz);
        return tracker != null ? tracker : new Tracker(1);
    }

    @Implementation
    protected static long ptInit(int sampleRate, int frameSize) {
        long handle = HANDLES.incrementAndGet();
        TRACKERS.put(handle, new Tracker(sampleRate));
        return handle;
    }

    @Implementation
    protected static void ptProcess(long thiz, short[] data, int length) {
        tracker(thiz).process(data, length);
    }

    @Implementation
    protected static double ptGetFreq(long thiz) {
        return tracker(thiz).frequency;
    }

    @Implementation
    protected static int ptGetNoteIndex(long thiz) {
        return tracker(thiz).noteIndex;
    }

    @Implementation
    protected static double ptGetAmp(long thiz) {
        return tracker(thiz).amplitude;
    }

    @Implementation
    protected static int ptGetCents(long thiz) {
        return tracker(thiz).averageCents();
    }

    @Implementation
    protected static void ptSetAmpThreshold(long thiz, double th) {
        tracker(thiz).ampThreshold = th;
    }

    @Implementation
    protected static void ptSetCentsThreshold(long thiz, int th) {
        tracker(thiz).centsThreshold = th;
    }

    @Implementation
    protected static void ptOpenCentsThresholdFlag(long thiz, int flag) {
        tracker(thiz).centsThresholdOpen = flag != 0;
    }

    @Implementation
    protected static void ptRelease(long thiz) {
        TRACKERS.remove(thiz);
    }

    @Resetter
    public static void reset() {
        TRACKERS.clear();
    }
}
