/*
 * Controls a tuner: pick an instrument by INSTRUMENT constant, optionally with a string index,
 * register a pitch callback and callback step, then start and stop it.
 */
package com.quarolio.nativelib.tuner;

import androidx.annotation.Keep;

@Keep
public interface ITunerEngine {
    /**
     * The values do not follow string count, since the 3-string guitar is 5.
     */
    int INSTRUMENT_BASS_4_STRING = 0;
    int INSTRUMENT_GUITAR_6_STRING = 1;
    int INSTRUMENT_GUITAR_7_STRING = 2;
    int INSTRUMENT_GUITAR_8_STRING = 3;
    int INSTRUMENT_UKULELE = 4;
    int INSTRUMENT_GUITAR_3_STRING = 5;

    void setPitchCallback(IPitchCallback iPitchCallback);

    boolean setInstrument(int instrument);
    boolean setInstrument(int instrument, int stringIndex);


    int getInstrument();

    int getStringIndex();

    boolean start();

    void stop();
    boolean isRunning();
    boolean setCallbackStep(int step);
}
