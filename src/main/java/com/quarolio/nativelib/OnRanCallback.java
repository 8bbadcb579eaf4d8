/*
 * The app implements this interface and passes it to RanUtils.bleCentralCreate. Each method then
 * receives the long handle of that session, so one implementation can tell several sessions apart.
 * Most methods are void notifications. A few return an int to their caller.
 */
package com.quarolio.nativelib;

import org.json.JSONException;

public interface OnRanCallback {
    void onSceneEffect(long handle, int scene);

    void onFretLedStatus(long handle, int status);

    void onSpeakerVolume(long handle, int volume);

    void onAudioPhase(long handle, int phase);

    /**
     * This method returns an int, unlike the notifications around it, so its value goes back to
     * whoever invoked it.
     */
    int onSend(long handle, byte[] bytes);

    void onResult(long handle, int ran_status, int cmd);

    void onModeUpdate(long handle, int mode);

    void onPickData(long handle, BleCentralFreqAmpT[] freqAmpArray);

    /**
     * This is the only method declared to throw. A JSONException raised by org.json work inside
     * the implementation propagates to the caller instead of having to be caught there.
     */
    void onPick(long handle, long timestamp, BleCentralPickT[] pickArray) throws JSONException;

    void onPluckRawData(long handle, byte[] rawBytes);

    void onPluckMusicNotes(long handle, long timestamp, BleCentralNoteGenT[] noteGenArray);

    /**
     * This is where BleCentralConfigT instances reach Java, together with a status value. The int
     * that this method returns goes back to the caller.
     */
    int onConfig(long handle, int ran_status, BleCentralConfigT config);

    void onAnalogTone(long handle, int tone);

    void onAudioVolume(long handle, int phase);

    void onTurnOn(long handle);

    void onRunningStatus(long handle, BleCentralRunningStatusT status);

    int onVersion(long address, int ran_status, int machine, int bootloader, int firmware, int hw, String info);

    int onFretboardAux(long handle, int ranStatus, int index, int size, String name, int[] array);

    int onFretboard(long handle, int status, int index, int size, int[] msg);

    void onTunningSel(long handle, BleCentralTunningSelT tunningSel);

    void onTunningIdSel(long handle, int id);

    int onConfigFile(long handle, int ran_status, int id, byte[] data);

    void onBackgroundImageData(long handle, int pixel, int[] argbArray);

    void onBackgroundImageStatus(long handle, int status);

    void onFretRecordIdSelect(long handle, int id);

    void onGetProductInfo(long handle, int status, String version);
}
