/*
 * Receives a pitch reading: detected note and frequency, target frequency, deviation and
 * magnitude.
 */
package com.quarolio.nativelib.tuner;

import androidx.annotation.Keep;

@Keep
public interface IPitchCallback {
    @Keep
    void onPitchCallback(String noteName, String fullNoteName, int octave, float frequency, int midiNote, float targetFrequency, float deviation, float magnitude);
}
