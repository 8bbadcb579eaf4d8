/*
 * Listener that receives each chord result as a note code, a ChordType code and measurement
 * values.
 */
package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

@Keep
public interface IChordCallback {

    /**
     * 检测到和弦
     */
    void onChordCallback(int note, int chordType, float accuracy, int centRelativeRootTone, int rmsVolume, float confidence, float analysisTimeSpan);
}
