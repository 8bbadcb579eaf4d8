package app.device.preset;

import com.garlavio.g1.data.G1SoundSettings;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The sound settings last sent to each device, so they can be sent again when the device is set
 * up anew (see PresetDevice.PresetDeviceDefaults.applyCachedSoundSettings).
 */
public final class SoundSettingsCache {
    public static final SoundSettingsCache INSTANCE = new SoundSettingsCache();

    private final Map<PresetDevice, G1SoundSettings> settings = new WeakHashMap<>();

    private SoundSettingsCache() {
    }

    public synchronized G1SoundSettings getSoundSettings(PresetDevice device) {
        return settings.get(device);
    }

    public synchronized void setSoundSettings(PresetDevice device, G1SoundSettings soundSettings) {
        settings.put(device, soundSettings);
    }
}
