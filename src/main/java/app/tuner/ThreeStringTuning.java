/*
 * Holds three string frequencies in hertz, B3, G3 and D3, highest first. getFrequency reads that
 * array and is valid for indexes 0 to 2, matching the indexes StringMatcher's mode 5 returns.
 */
package app.tuner;

public final class ThreeStringTuning implements Tuning {
    public static final double noteB3 = 246.94;
    public static final double noteG3 = 196.0;
    public static final double noteD3 = 146.83;

    public static final ThreeStringTuning instance = new ThreeStringTuning();

    public static Double[] frequencies = new Double[] {
        noteB3, noteG3, noteD3
    };

    public static final int MAX_INDEX = 8;

    @Override
    public double getFrequency(int index) {
        return frequencies[index];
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

}
