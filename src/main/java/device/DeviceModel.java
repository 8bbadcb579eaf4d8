/*
 * Holds device-model constants shared across the app: a palette of twelve hex colour strings,
 * eight drum names, a global enabled switch, and two lookups that map a model name to an icon and
 * a display name.
 */
package device;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceModel {
    public static final int $stable = 8;
    public static final DeviceModel INSTANCE = new DeviceModel();
    public static final String[] COLORS = {"#FF482A", "#FF3876", "#FF41EF", "#FFA000", "#FFDB00", "#A8DF0F", "#50F296", "#2BFFF4", "#4EC4FF", "#384CFF", "#5964FF", "#8238FF"};
    public static String[] DRUM_NAMES = {"hiHat", "crash", "snare", "kick", "tom1", "tom2", "tom3", "ride"};
    public static boolean enabled = true;

    /**
     * Only an exact match on the one literal name checked here returns the first icon; any other
     * string, null included, gets the second.
     */
    public final int getIconResId(String name) {
        if (Intrinsics.areEqual(name, "Donner Beat")) {
            return R.drawable.ic_donner_beat;
        }
        return R.drawable.ic_donner_beat_max;
    }

    public final String getDisplayName(String name) {
        return Intrinsics.areEqual(name, "Donner Beat") ? "Donner Beat" : "Donner Beat Max";
    }

    public final String[] getColors() {
        return COLORS;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
