/*
 * Holds the six standard guitar-string frequencies in hertz, ordered highest to lowest from E4 to
 * E2. getFrequency reads that array and is valid for indexes 0 to 5. StringMatcher's standard mode
 * returns the same indexes, so its result can go straight to getFrequency on the instance
 * TuningSelector returns for that mode.
 */
package app.tuner;

public final class StandardTuning implements Tuning {
    public static final double noteE4 = 329.63;
    public static final double noteB3 = 246.94;
    public static final double noteG3 = 196.0;
    public static final double noteD3 = 146.83;
    public static final double noteA2 = 110.0;
    public static final double noteE2 = 82.41;

    public static final StandardTuning instance = new StandardTuning();

    public static Double[] frequencies = new Double[] {
        noteE4, noteB3, noteG3, noteD3, noteA2, noteE2
    };

    public static final int MAX_INDEX = 8;

    @Override
    public double getFrequency(int index) {
        return frequencies[index];
    }

    public final double getNoteE4() {
        return noteE4;
    }

    public final double getNoteB3() {
        return noteB3;
    }

    public final double getNoteG3() {
        return noteG3;
    }

    public final double getNoteD3() {
        return noteD3;
    }

    public final double getNoteA2() {
        return noteA2;
    }

    public final double getNoteE2() {
        return noteE2;
    }

}
