/*
 * Maps a mode number to a shared Tuning instance: -1 and 1 give standard, 0 bass, 4 chord and 5
 * three-string, and any other number also gives standard tuning.
 */
package app.tuner;

public final class TuningSelector {
    public static final TuningSelector instance = new TuningSelector();

    public final Tuning selectTuning(int tuningIndex) {
        switch (tuningIndex) {
            case -1:
            case 1: {
                return StandardTuning.instance;
            }
            case 0: {
                return BassTuning.instance;
            }
            case 4: {
                return ChordTuning.instance;
            }
            case 5: {
                return ThreeStringTuning.instance;
            }
            default: {
                return StandardTuning.instance;
            }
        }
    }
}
