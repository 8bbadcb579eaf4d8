package scan;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The device families the scan screen recognises, by the type names its filter compares with.
 */
public final class ScanDeviceTypes {

    public static final ScanDeviceTypes INSTANCE = new ScanDeviceTypes();

    private ScanDeviceTypes() {
    }

    public final List<String> getSupportedTypes() {
        return CollectionsKt.listOf("SMART_GUITAR", "SYNTHESIZER", "SMART_DRUM", "SMART_DRUM_2", "SMART_DRUM_3",
            "E_PIANO", "PLUGONE", "HUSH", "FREE_GUITAR", "FLOWKEY");
    }
}
