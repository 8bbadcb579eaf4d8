/*
 * Holds the four bass-string frequencies in hertz, ordered highest to lowest from G2. getFrequency
 * indexes that array, so valid indexes are 0 to 3 and others throw ArrayIndexOutOfBoundsException.
 * StringMatcher's bass mode returns indexes in this same order.
 */
package app.tuner;

public final class BassTuning implements Tuning {
    public static final double noteG2 = 98.0;
    public static final double noteD2 = 73.42;
    public static final double noteA1 = 55.0;
    public static final double noteE1 = 41.2;

    public static final BassTuning instance = new BassTuning();

    public static Double[] frequencies = new Double[] {
        noteG2, noteD2, noteA1, noteE1
    };

    public static final int MAX_INDEX = 8;

    @Override
    public double getFrequency(int index) {
        return frequencies[index];
    }

    public final double getNoteG2() {
        return noteG2;
    }

    public final double getNoteD2() {
        return noteD2;
    }

    public final double getNoteA1() {
        return noteA1;
    }

    public final double getNoteE1() {
        return noteE1;
    }

}
