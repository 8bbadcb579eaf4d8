/*
 * Declares the control surface of a metronome: start, stop and restart, tempo, beats per bar, a
 * per-beat note pattern, mute and volume, click sounds loaded from assets or raw WAV bytes, and a
 * beat listener.
 */
package com.quarolio.nativelib.metronome;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IMetronomeEngine {
    boolean start();
    void mute(boolean mute);
    boolean isMute();
    float getVolume();
    void setVolume(float volume);
    void setBeatsPerMinute(int beatsPerMinute);
    void setBeatsPerBar(int beatsPerBar);
    void setNotePerBeat(boolean[] notePerBeat);
    void loadWavFromAsset(Context context, String folder, String upbeatFile, String accentedUpbeatFile);

    /**
     * Unlike the asset loader, this takes a third sound for subdivisions.
     */
    void loadWavFromBytes(byte[] upbeatWavBytes, byte[] accentedUpbeatWavBytes, byte[] subdivisionWavBytes);

    void stop();
    void restart();
    boolean isRunning();
    void setOnBeatListener(OnBeatListener callback);
}
