/*
 * Bridges DevicePacketParser to app code: when its callback is a DevicePacketListener,
 * DevicePacketParser.parse calls one of the nine abstract hooks here for each of the nine commands
 * it decodes. Subclasses therefore receive decoded settings objects instead of raw bytes.
 */
package app.device3;

import com.garlavio.flowkey.data.FKStyleSettings;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.IntPair;
import app.settings.MetronomeSettings;
import app.settings.NoteEvent;
import app.settings.RunningState;
import device.transfer.DeviceParseCallback;

public abstract class DevicePacketListener implements DeviceParseCallback {

    public abstract void onDeviceSettings(BasicSoundSettings result);

    public abstract void onNoteList(NoteEvent result);

    public abstract void onMixSettings(ChordSoundSettings result);

    /**
     * Tab comes first here, and the parser always passes 0 for it.
     */
    public abstract void onSwitchState(byte tab, byte type, int index);

    public abstract void onKeys(byte[] keys, byte action);

    public abstract void onSimpleSetting(IntPair value);

    public abstract void onFlagSettings(MetronomeSettings settings);

    public abstract void onBatteryState(RunningState state);

    public abstract void onStyleSettings(FKStyleSettings result);

    /** Answers to a file sent are the device's "contains file" replies. */
    @Override
    public void onFileSentEvent(int id, String path, boolean isSuccess) {
        // Forwards id, path and success unchanged, so the command-22 result from
        // DevicePacketParser.handleSendResult ends up in onContainsFile unless a subclass
        // overrides this method.
        onContainsFile(id, path, isSuccess);
    }
}
