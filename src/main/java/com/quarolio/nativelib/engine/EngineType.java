/*
 * Codes that EngineManager.createEngine accepts to choose which engine it builds.
 */
package com.quarolio.nativelib.engine;

import androidx.annotation.Keep;

@Keep
public interface EngineType {

    int METRONOME = 0;
    int TUNER = 1;
    int CHORD = 2;
}
