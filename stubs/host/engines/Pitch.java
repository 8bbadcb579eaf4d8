// Pitch analysis (test scope) for the stand-ins of the app's native pitch engines (ShadowTunerEngine,
// ShadowJNIPitchTrack): the YIN estimate of a window of samples (de Cheveigné and Kawahara, 2002),
// the note of a frequency, and the string of a tuning that a frequency belongs to.
package engines;

final class Pitch {
    static final String[] NOTES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /** A dip of the normalised difference below this is taken as the period. */
    private static final double THRESHOLD = 0.15;
    /** The highest pitch looked for. */
    private static final double MAX_HZ = 2000;

    /** The frequency found, and how clearly periodic the window is (1 - the dip, 0 to 1). */
    final double frequency;
    final double clarity;

    private Pitch(double frequency, double clarity) {
        this.frequency = frequency;
        this.clarity = clarity;
    }

    /**
     * The pitch of the first count samples of x (scaled to -1..1) at the given rate, or null when
     * they have no clear period (silence, noise, or a pitch below rate / (count / 2)).
     */
    static Pitch of(double[] x, int count, int rate) {
        int half = count / 2;
        if (half < 3) return null;
        // The cumulative mean normalised difference d'(tau).
        double[] d = new double[half];
        double running = 0;
        d[0] = 1;
        for (int tau = 1; tau < half; tau++) {
            double sum = 0;
            for (int j = 0; j < half; j++) {
                double delta = x[j] - x[j + tau];
                sum += delta * delta;
            }
            running += sum;
            d[tau] = running == 0 ? 1 : sum * tau / running;
        }
        int tau = Math.max(2, (int) (rate / MAX_HZ));
        while (tau < half && d[tau] >= THRESHOLD) tau++;
        if (tau >= half) return null;
        while (tau + 1 < half && d[tau + 1] < d[tau]) tau++;
        // The dip's bottom between samples, from the parabola through its three points.
        double period = tau;
        if (tau + 1 < half) {
            double bend = d[tau - 1] + d[tau + 1] - 2 * d[tau];
            if (bend != 0) period += (d[tau - 1] - d[tau + 1]) / (2 * bend);
        }
        return new Pitch(rate / period, Math.max(0, 1 - d[tau]));
    }

    /** The largest magnitude of the first count samples (0 to 1). */
    static double level(double[] x, int from, int count) {
        double peak = 0;
        for (int i = from; i < from + count; i++) peak = Math.max(peak, Math.abs(x[i]));
        return peak;
    }

    static double cents(double frequency, double reference) {
        return 1200 * Math.log(frequency / reference) / Math.log(2);
    }

    /** Cents from the reference's note in the octave nearest to the frequency (-600 to 600). */
    static double centsFromNote(double frequency, double reference) {
        double cents = cents(frequency, reference);
        return cents - 1200 * Math.round(cents / 1200);
    }

    /** The MIDI number of the nearest note (69 is A4, 440 Hz). */
    static int midi(double frequency) {
        return (int) Math.round(69 + cents(frequency, 440) / 100);
    }

    /**
     * The string of a tuning that a frequency belongs to: the one whose note is nearest, so that an
     * octave or harmonic of a string (which a tracker can lock onto) still reads as that string;
     * between strings of the same note, the one in the nearest octave.
     */
    static int string(double frequency, double[] tuning) {
        int best = -1;
        for (int i = 0; i < tuning.length; i++) {
            if (best < 0) {
                best = i;
            } else if (Math.floorMod(midi(tuning[i]), 12) == Math.floorMod(midi(tuning[best]), 12)
                    ? Math.abs(cents(frequency, tuning[i])) < Math.abs(cents(frequency, tuning[best]))
                    : Math.abs(centsFromNote(frequency, tuning[i])) < Math.abs(centsFromNote(frequency, tuning[best]))) {
                best = i;
            }
        }
        return best;
    }
}
