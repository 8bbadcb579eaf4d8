/*
 * Abstract base that a concrete drum adapter extends to receive device data, each piece through
 * its own setter: identity strings, state and settings objects, lists, and single-byte levels such
 * as pan and volume, plus a PlayMidiInfo callback. Subclasses also take on the DeviceEventSource
 * contract.
 */
package app.drum2;

import midi.PlayMidiInfo;

import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import ble.transfer.DeviceEventSource;

import java.util.List;

public abstract class DrumDeviceAdapter implements DeviceEventSource {
    public abstract void setFirmwareName(String name);

    public abstract void setSerial(String serial);

    public abstract void setRunningState(DrumRunningState drumRunningState);

    public abstract void setSettings(DrumDeviceSettings drumDeviceSettings);

    public abstract void setKitList(List<Byte> list);

    public abstract void setBrightnessLevel(byte brightnessLevel);

    public abstract void setVersionInfo(DrumFactoryVersionInfo drumFactoryVersionInfo);

    public abstract void setMode(byte mode);

    public abstract void setPan(byte pan);

    /**
     * Takes a raw List, so the element type is not checked here.
     */
    public abstract void setPresets(List settings);

    public abstract void setCallback(PlayMidiInfo cb);

    public abstract void setVelocityCurve(byte velocityCurve);

    public abstract void setVolume(byte volume);
}
