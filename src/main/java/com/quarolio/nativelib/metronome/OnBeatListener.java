/*
 * Callback for a metronome note, reporting a frame count, a NOTE_TYPE constant as noteType, and
 * accent.
 */
package com.quarolio.nativelib.metronome;

import androidx.annotation.Keep;

@Keep
public interface OnBeatListener {
    int NOTE_TYPE_DOWNBEAT = 0;
    int NOTE_TYPE_UPBEAT = 1;
    int NOTE_TYPE_SUBDIVISION = 2;

    void onBeatCallback(int frameCountBeat, int noteType, boolean accented);
}
