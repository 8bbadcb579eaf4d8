// Audio engine stand-in (test scope): Robolectric shadow of the app's TunerEngine for its native
// methods (the native library can't be had here). Started, it listens to the microphone through
// AudioRecord (the device's microphone stand-in, Microphone) at the engine's stream rate and, at
// every callback step (milliseconds, 50 unless the app sets one), estimates the pitch of the last
// 4096 samples with YIN (Pitch). A pitch found in a sound louder than -40 dBFS is reported to the
// pitch callback, on the engine's thread: the note played (name, name with octave, octave, MIDI
// number) and its frequency, the reference frequency of the string it is measured against (the one
// set with setInstrument, or in auto mode, index -1, the instrument's string it belongs to), the
// deviation from that string in cents, and how clearly periodic the sound is (0 to 1) as magnitude.
package engines;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.quarolio.nativelib.tuner.IPitchCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.quarolio.nativelib.engine.TunerEngine", isInAndroidSdk = false)
public class ShadowTunerEngine extends ShadowNativeEngine {
    /**
     * The strings of each instrument code of ITunerEngine, highest first, as the app's tunings
     * (StandardTuning, BassTuning, ChordTuning, ThreeStringTuning) order them.
     */
    static final double[][] TUNINGS = {
        {98.0, 73.42, 55.0, 41.2},
        {329.63, 246.94, 196.0, 146.83, 110.0, 82.41},
        {329.63, 246.94, 196.0, 146.83, 110.0, 82.41, 61.74},
        {329.63, 246.94, 196.0, 146.83, 110.0, 82.41, 61.74, 46.25},
        {440.0, 329.63, 261.63, 392.0},
        {246.94, 196.0, 146.83},
    };
    private static final int WINDOW = 4096;
    private static final double FLOOR = 0.01;

    private volatile int instrument = 1;
    private volatile int stringIndex = -1;
    private volatile IPitchCallback callback;
    private volatile int step = 50;
    private volatile boolean listening;
    private Thread listener;

    @Implementation
    protected boolean nativeSetInstrument(int instrument, int index) {
        if (instrument < 0 || instrument >= TUNINGS.length || index < -1 || index >= TUNINGS[instrument].length) return false;
        this.instrument = instrument;
        this.stringIndex = index;
        return true;
    }

    @Implementation
    protected boolean nativeSetPitchCallback(IPitchCallback listener) {
        this.callback = listener;
        return true;
    }

    @Implementation
    protected boolean nativeSetCallbackStep(int step) {
        if (step <= 0) return false;
        this.step = step;
        return true;
    }

    @Override
    @Implementation
    protected boolean nativeStart() {
        if (!super.nativeStart()) return false;
        listening = true;
        listener = new Thread(this::listen, "tuner-engine");
        listener.setDaemon(true);
        listener.start();
        return true;
    }

    @Override
    @Implementation
    protected boolean nativeStop() {
        quiet();
        return super.nativeStop();
    }

    @Override
    @Implementation
    protected void nativeDestroyEngine() {
        quiet();
        super.nativeDestroyEngine();
    }

    private void quiet() {
        listening = false;
        Thread thread = listener;
        listener = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void listen() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int rate = Integer.parseInt(audio.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, WINDOW * 2);
        record.startRecording();
        double[] window = new double[WINDOW];
        int filled = 0;
        try {
            while (listening) {
                short[] heard = new short[Math.max(1, Math.min(WINDOW, rate * step / 1000))];
                int count = record.read(heard, 0, heard.length);
                if (count <= 0) continue;
                int keep = Math.min(filled, WINDOW - count);
                System.arraycopy(window, filled - keep, window, 0, keep);
                for (int i = 0; i < count; i++) window[keep + i] = heard[i] / 32768.0;
                filled = keep + count;
                Pitch pitch = Pitch.level(window, keep, count) > FLOOR ? Pitch.of(window, filled, rate) : null;
                IPitchCallback to = callback;
                if (pitch != null && to != null && listening) report(to, pitch);
            }
        } finally {
            record.stop();
            record.release();
        }
    }

    private void report(IPitchCallback to, Pitch pitch) {
        double[] strings = TUNINGS[instrument];
        int index = stringIndex;
        double target = strings[index >= 0 && index < strings.length ? index : Pitch.string(pitch.frequency, strings)];
        int midi = Pitch.midi(pitch.frequency);
        String note = Pitch.NOTES[Math.floorMod(midi, 12)];
        int octave = Math.floorDiv(midi, 12) - 1;
        to.onPitchCallback(note, note + octave, octave, (float) pitch.frequency, midi, (float) target,
                (float) Pitch.centsFromNote(pitch.frequency, target), (float) pitch.clarity);
    }
}
