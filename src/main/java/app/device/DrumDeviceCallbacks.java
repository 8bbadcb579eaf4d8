/*
 * Declares the drum device events a listener must handle, from device info and kit or pattern
 * lists to playback state and single pad hits and releases, on top of DeviceEventSource. Every
 * method is abstract, so a concrete subclass must implement all of them.
 */
package app.device;

import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import midi.PlayMidiInfo;

import ble.transfer.DeviceEventSource;

import java.util.List;

/**
 * Drum-specific device event callbacks.
 */
public abstract class DrumDeviceCallbacks implements DeviceEventSource {

    public abstract void onDeviceName(String name);

    public abstract void onKitList(List kitList);

    public abstract void onPatternList(List patternList);

    /**
     * Volume and tempo arrive as a raw signed byte, so a value above 127 reads as negative unless
     * the implementer masks it with 0xFF.
     */
    public abstract void onVolume(byte volume);

    public abstract void onTempo(byte bpm);

    public abstract void onRunningState(DrumRunningState state);

    public abstract void onFirmwareVersion(String version);

    public abstract void onFactoryVersion(DrumFactoryVersionInfo versionInfo);

    public abstract void onSettings(DrumDeviceSettings status);

    public abstract void onEvent(PlayMidiInfo note);

    /**
     * Pad hit and release carry only the pad's byte index; pairing a hit with its later release is
     * left to the implementer.
     */
    public abstract void onPadHit(byte padIndex);

    public abstract void onPadRelease(byte padIndex);

    public abstract void onPlayState(byte value);
}
