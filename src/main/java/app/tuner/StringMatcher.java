/*
 * Maps a detected frequency to a string index for a tuning mode by comparing it with midpoints
 * between adjacent string frequencies. Mode numbers match TuningSelector's, except that an unknown
 * mode here returns -1 instead of falling back to standard tuning. Comparisons are strict, so a
 * frequency exactly on a midpoint goes to the lower string, and NaN fails every test and lands on
 * the last index.
 */
package app.tuner;

public final class StringMatcher {
    public static final StringMatcher instance = new StringMatcher();

    public final int matchString(double frequency, int modeIndex) {
        double mid;
        double midG_D;
        double midD_A;
        double midAE;
        switch (modeIndex) {
            case -1:
            case 1: {
                StandardTuning tuning = StandardTuning.instance;
                mid = (tuning.getNoteE4() + tuning.getNoteB3()) / (double)2;
                midG_D = (tuning.getNoteB3() + tuning.getNoteG3()) / (double)2;
                midD_A = (tuning.getNoteG3() + tuning.getNoteD3()) / (double)2;
                midAE = (tuning.getNoteD3() + tuning.getNoteA2()) / (double)2;
                double midLowest = (tuning.getNoteA2() + tuning.getNoteE2()) / (double)2;
                // Thresholds here are 288.285, 221.47, 171.415, 128.415 and 96.205 Hz. A 100 Hz
                // input passes only the last and returns 4, the A2 string.
                if (frequency > mid) {
                    return 0;
                } else if (frequency > midG_D) {
                    return 1;
                } else if (frequency > midD_A) {
                    return 2;
                } else if (frequency > midAE) {
                    return 3;
                } else {
                    return frequency > midLowest ? 4 : 5;
                }
            }
            case 0: {
                BassTuning tuning = BassTuning.instance;
                mid = (tuning.getNoteG2() + tuning.getNoteD2()) / (double)2;
                midG_D = (tuning.getNoteD2() + tuning.getNoteA1()) / (double)2;
                midD_A = (tuning.getNoteA1() + tuning.getNoteE1()) / (double)2;
                // Bass thresholds are 85.71, 64.21 and 48.1 Hz, so 60 Hz returns 2 (A1).
                if (frequency > mid) {
                    return 0;
                } else if (frequency > midG_D) {
                    return 1;
                } else {
                    return frequency > midD_A ? 2 : 3;
                }
            }
            case 4: {
                ChordTuning tuning = ChordTuning.instance;
                mid = (tuning.getNoteA4() + tuning.getNoteG4()) / (double)2;
                midG_D = (tuning.getNoteG4() + tuning.getNoteE4()) / (double)2;
                midD_A = (tuning.getNoteE4() + tuning.getNoteC4()) / (double)2;
                // Thresholds are 416, 360.815 and 295.63 Hz. Results follow ChordTuning's array
                // order, so 392 Hz returns 3 for G4.
                if (frequency > mid) {
                    return 0;
                } else if (frequency > midG_D) {
                    return 3;
                } else {
                    return frequency > midD_A ? 1 : 2;
                }
            }
            case 5: {
                ThreeStringTuning tuning = ThreeStringTuning.instance;
                mid = (tuning.getNoteB3() + tuning.getNoteG3()) / (double)2;
                midG_D = (tuning.getNoteG3() + tuning.getNoteD3()) / (double)2;
                // Thresholds of 221.47 and 171.415 Hz split B3, G3 and D3.
                if (frequency > mid) {
                    return 0;
                } else {
                    return frequency > midG_D ? 1 : 2;
                }
            }
            default: {
                return -1;
            }
        }
    }
}
