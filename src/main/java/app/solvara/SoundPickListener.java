/*
 * Handles a choice from the key sound picker. The picked note name is turned into its position in
 * noteNames and written as the temperament into the connected G1 device's preset settings, its
 * running state and the song preset held by the header. After that the device's status is cleared.
 * Each write is skipped when its chain has a null link.
 */
package app.solvara;

import android.content.DialogInterface;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;

import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import device.g1.RunningState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SoundPickListener extends Lambda<Unit> implements Function2<DialogInterface, String, Unit> {

    /**
     * Must be the list the dialog showed, because indexOf maps the picked text back to its
     * position.
     */
    public final List<String> noteNames;
    public final SongHeaderBinder header;

    public SoundPickListener(List<String> list, SongHeaderBinder songHeaderBinder) {
        super(2);
        this.noteNames = list;
        this.header = songHeaderBinder;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, String s2) {
        onSoundPicked(dialogInterface, s2);
        return Unit.INSTANCE;
    }

    public final void onSoundPicked(DialogInterface dialogInterface, String s2) {
        G1PresetInfo presetInfo;
        G1PresetGeneralSettings generalSettings;
        G1PresetWrapper preset;
        G1PresetInfo presetInfo2;
        G1PresetGeneralSettings generalSettings2;

        PresetDevice findConnectedG1Server2 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();

        if (!(findConnectedG1Server2 == null || (presetInfo = findConnectedG1Server2.getPresetInfo()) == null || (generalSettings = presetInfo.getGeneralSettings()) == null)) {
            // Example: picking the third name writes 2. A name missing from the list writes -1,
            // and the byte cast below keeps it as -1.
            generalSettings.setTemperament(this.noteNames.indexOf(s2));
        }

        RunningState runningState = (findConnectedG1Server2 == null) ? null : findConnectedG1Server2.getAudioState();
        if (runningState != null) {
            runningState.setTemperament((byte) this.noteNames.indexOf(s2));
        }

        G1Song song = SongHeaderBinder.getSong(header);
        if (!(song == null || (preset = song.getPreset()) == null || (presetInfo2 = preset.getPresetInfo()) == null || (generalSettings2 = presetInfo2.getGeneralSettings()) == null)) {
            generalSettings2.setTemperament(this.noteNames.indexOf(s2));
        }

        if (findConnectedG1Server2 != null) {
            // Runs after all three writes, and only when a device is connected.
            findConnectedG1Server2.clearStatus();
        }
    }
}
