// Device stand-in (test scope): the device's microphone, through Robolectric's AudioRecord shadow
// (its audio source hook). It hears a sine at the frequency that tone sets (half of full scale), or
// silence, and hands the samples to each recording at the recording's own rate, in real time: a
// blocking read returns when that much sound has been heard, as on a device.
package engines;

import android.media.AudioRecord;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone {
    private static final double LEVEL = 0.5;
    private static volatile double hz;
    private static final Map<AudioRecord, Source> SOURCES = Collections.synchronizedMap(new WeakHashMap<>());

    private Microphone() {
    }

    /** From now on the microphone hears a sine at hz; 0 is silence. */
    public static void tone(double hz) {
        Microphone.hz = hz;
        ShadowAudioRecord.setSourceProvider(record -> SOURCES.computeIfAbsent(record, Source::new));
    }

    /** What one recording hears: the tone's phase goes on from read to read. */
    private static final class Source implements ShadowAudioRecord.AudioRecordSource {
        private final int rate;
        private double phase;
        private long start = System.nanoTime();
        private long heard;

        Source(AudioRecord record) {
            rate = record.getSampleRate();
        }

        private synchronized double[] hear(int count, boolean blocking) {
            if (blocking) {
                long due = start + (heard + count) * 1_000_000_000L / rate;
                long now = System.nanoTime();
                if (due - now > 0) {
                    try {
                        Thread.sleep((due - now) / 1_000_000, (int) ((due - now) % 1_000_000));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                } else if (now - due > 1_000_000_000L) {
                    // A reader that fell behind by more than a second gets what is heard from now on.
                    start = now - (heard + count) * 1_000_000_000L / rate;
                }
            }
            heard += count;
            double f = hz;
            double[] samples = new double[count];
            for (int i = 0; i < count; i++) {
                samples[i] = f > 0 ? LEVEL * Math.sin(phase) : 0;
                phase = (phase + 2 * Math.PI * f / rate) % (2 * Math.PI);
            }
            return samples;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            double[] samples = hear(size, blocking);
            for (int i = 0; i < size; i++) data[offset + i] = (short) Math.round(samples[i] * Short.MAX_VALUE);
            return size;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // 16-bit PCM, little-endian.
            double[] samples = hear(size / 2, blocking);
            for (int i = 0; i < samples.length; i++) {
                short value = (short) Math.round(samples[i] * Short.MAX_VALUE);
                data[offset + 2 * i] = (byte) value;
                data[offset + 2 * i + 1] = (byte) (value >> 8);
            }
            return samples.length * 2;
        }

        @Override
        public int readInFloatArray(float[] data, int offset, int size, boolean blocking) {
            double[] samples = hear(size, blocking);
            for (int i = 0; i < size; i++) data[offset + i] = (float) samples[i];
            return size;
        }
    }
}
