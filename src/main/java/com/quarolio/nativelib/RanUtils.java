/*
 * Static JNI entry points into the native library. bleCentralCreate returns a long handle that is
 * tied to an OnRanCallback and a timestamp, and every other method takes that handle. A session
 * therefore starts with a create call and ends with bleCentralDestroy. Calling any method before
 * the library is loaded with System.loadLibrary throws UnsatisfiedLinkError.
 */
package com.quarolio.nativelib;

public class RanUtils {
    /**
     * The returned handle identifies this session in later calls and is passed back as the first
     * argument of each OnRanCallback method.
     */
    public static native long bleCentralCreate(OnRanCallback callback, long timestamp);

    public static native void bleCentralDestroy(long handle);

    public static native void addPackage(long handle, byte[] bytes);

    /**
     * Sends a whole BleCentralConfigT in one call and returns an int from the native side.
     */
    public static native int config(long handle, BleCentralConfigT t);

    /**
     * Returns only an int, not a config. BleCentralConfigT values reach Java through
     * OnRanCallback.onConfig.
     */
    public static native int getConfig(long handle);

    public static native int setVolume(long handle, int volume);

    public static native int setBootVoice(long handle, int state);

    public static native int setAnalogTone(long handle, int tone);

    public static native int setAnalogVolume(long handle, int volume);

    public static native int setTone(long handle, byte[] bytes);

    public static native int setUploadMidi(long handle, int state);

    public static native int setUploadFreqAmp(long handle, int state);

    public static native int setUploadPick(long handle, int state);

    public static native int setHeartbeatEnable(long handle, boolean state);

    public static native int setTimeCtrlMode(long handle, int hour, int minute);

    public static native int setSceneEffect(long handle, int sceneEffect);

    public static native int setLampColor(long handle, BleCentralLampColorT t);

    public static native int setFretboardLed(long handle, int state);

    public static native int setTunningSel(long handle, int tunningSel);

    public static native int startPluckActionToMeter(long handle, int bpm, int score_bpm_0_1, int score_bpm_2_3);

    public static native int stopPluckActionToMeter(long handle);

    public static native int updateFirmware(long handle, byte[] byteArray);

    /**
     * Returns only an int. The version numbers and info string reach Java through
     * OnRanCallback.onVersion.
     */
    public static native int getVersion(long handle);

    public static native int setUpgradePacketLength(long handle, int length);

    public static native int playChord(long handle, int code, byte[] bytes);

    public static native int selectMode(long handle, int mode);

    public static native int selectExample(long handle, int example);

    public static native int resetDefault(long handle, int mode);

    @Deprecated
    public static native int resetTimeStamp(long handle);

    public static native int clearFretboard(long handle);

    public static native int setFretboard(long handle, int[] msg);

    /**
     * Takes the name as raw bytes, whereas OnRanCallback.onFretboardAux delivers it as a String,
     * so the caller chooses the encoding.
     */
    public static native int setFretboardAux(long handle, int total, int index, byte[] name, int[] msg);

    /**
     * Like the other get methods, this returns only an int. Fretboard contents arrive as int
     * arrays through OnRanCallback.onFretboard.
     */
    public static native int getFretboard(long handle);

    public static native int getFretboardAux(long handle, int index);

    public static native int getRunningStatus(long handle);

    public static native int getProductInfo(long handle);

    public static native int playGuitar(long handle, BleCentralPlayGuitarT[] array);

    /**
     * The name is passed as a raw byte array, so the caller chooses its encoding.
     */
    public static native int setBtBroadcastName(long handle, byte[] bytes);
}
