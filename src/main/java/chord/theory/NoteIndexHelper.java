/*
 * Maps interval indices and string resource ids to small indices, and formats beat labels.
 */
package chord.theory;

import com.garlavio.doriff.R;

/**
* 索引映射和 beat 标签
 */

public final class NoteIndexHelper {
    public static final NoteIndexHelper INSTANCE = new NoteIndexHelper();


    /**
     * Intervals 3, 4 and 5 get 99 beats and every other index gets 100. formatBeatLabel shows
     * those same intervals one-based, so interval 4, beat 0 reads 1, while interval 2, beat 0
     * reads 0.
     */
    public final int getBeatCount(int intervalIndex) {
        return ((intervalIndex == 3) || (intervalIndex == 4) || (intervalIndex == 5)) ? 99 : 100;
    }

    public final String formatBeatLabel(int intervalIndex, int beat) {
        return (((intervalIndex == 3) || (intervalIndex == 4) || (intervalIndex == 5))
                ? String.valueOf(beat + 1)
                : String.valueOf(beat));
    }

    public final int resourceToIndex(int resId) {
        // Any resource id not listed here maps to index 1.
        switch (resId) {
            case R.string.bass:
                return 2;
            case R.string.master_volume:
                return 0;
            case R.string.a_pick:
                return 3;
            case R.string.b_pick:
                return 4;
            case R.string.backing:
                return 5;
            default:
                return 1;
        }
    }

    public final int selectSecond(int chordStyle, int beatingSel) {
        return beatingSel;
    }

    public final int selectSecondAlt(int keyIndex, int createIndex) {
        return createIndex;
    }
}
