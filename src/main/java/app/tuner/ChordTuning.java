/*
 * Holds four chord-mode frequencies in hertz in the order A4, E4, C4, G4, which is not pitch
 * order. getFrequency reads that array and is valid for indexes 0 to 3. StringMatcher's mode 4
 * returns indexes matching this order, for example 3 for G4.
 */
package app.tuner;

public final class ChordTuning implements Tuning {
    public static final double noteA4 = 440.0;
    public static final double noteE4 = 329.63;
    public static final double noteC4 = 261.63;
    public static final double noteG4 = 392.0;

    public static final ChordTuning instance = new ChordTuning();

    public static Double[] frequencies = new Double[] {
        noteA4, noteE4, noteC4, noteG4
    };

    public static final int MAX_INDEX = 8;

    @Override
    public double getFrequency(int index) {
        return frequencies[index];
    }

    public final double getNoteA4() {
        return noteA4;
    }

    public final double getNoteE4() {
        return noteE4;
    }

    public final double getNoteC4() {
        return noteC4;
    }

    public final double getNoteG4() {
        return noteG4;
    }

}
