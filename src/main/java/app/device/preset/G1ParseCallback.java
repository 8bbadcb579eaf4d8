/*
 * Declares the typed events that G1Parser raises after decoding a device packet: jack state,
 * duration, EQ and EQ lists, names, play info, preset info, slot values, system settings and
 * running state. It also implements DeviceParseCallback, which is why G1Parser checks for this
 * type before dispatching, and every subclass must implement every event.
 */
package app.device.preset;

import com.garlavio.g1.data.G1EQ;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;

import device.g1.PlayedInfo;
import device.g1.RunningState;

import device.transfer.DeviceParseCallback;

import java.util.List;

public abstract class G1ParseCallback implements DeviceParseCallback {
    public abstract void onJackState(int channelIdx, int jackState);

    public abstract void onDuration(int duration);

    public abstract void onEq(G1EQ g1EQ);

    public abstract void onEqList(int selected, List<G1EQ> list);

    public abstract void onNameChanged(int idx, String name);

    public abstract void onPlayed(PlayedInfo playedInfo);

    public abstract void onPresetInfo(G1PresetInfo g1PresetInfo);

    public abstract void onSlotValue(int idx, int slotIdx, int value);

    public abstract void onSystemSettings(G1SystemSettings g1SystemSettings);

    public abstract void onStateChanged(RunningState runningState);
}
