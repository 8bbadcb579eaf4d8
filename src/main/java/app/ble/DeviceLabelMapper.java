/*
 * Maps a device type string to a localized display label. getDisplayName picks a string resource
 * id with a switch and resolves it through the application context. One shared INSTANCE holds no
 * state.
 */
package app.ble;

import android.content.Context;

import com.garlavio.DonnerApplication;
import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLabelMapper {

    public static final DeviceLabelMapper INSTANCE = new DeviceLabelMapper();

    /**
     * For example, "LOOPER" gives R.string.looper_tuner. A null or unrecognised type keeps the
     * initial back_beat resource, the same label as "SMART_DRUM". Matching is case-sensitive, so
     * "looper" also falls to the default.
     */
    public final String getDisplayName(String type) {
        Context context = DonnerApplication.Companion.getInstance();
        int textRes = R.string.back_beat;

        // Switching on a null String throws NullPointerException, so null must skip the switch.
        if (type != null) {
            switch (type) {
                case "SMART_DRUM":
                    textRes = R.string.back_beat;
                    break;
                case "SMART_DRUM_3":
                    textRes = R.string.ded_260;
                    break;
                case "WIRE_DRUM":
                    textRes = R.string.ded_series;
                    break;
                case "WIRE_DRUM_2":
                    textRes = R.string.beat_go;
                    break;
                case "FLOWKEY":
                    textRes = R.string.starfold_s1;
                    break;
                case "SMART_GUITAR":
                    textRes = R.string.donner_savvy_g;
                    break;
                case "FREE_GUITAR":
                    textRes = R.string.free_g1;
                    break;
                case "SYNTHESIZER":
                    textRes = R.string.medo;
                    break;
                case "E_PIANO":
                    textRes = R.string.digital_piano;
                    break;
                case "LOOPER":
                    textRes = R.string.looper_tuner;
                    break;
                case "HUSH":
                    textRes = R.string.hush;
                    break;
                case "PLUGONE":
                    textRes = R.string.plug_one;
                    break;
                case "SMART_DRUM_2":
                    textRes = R.string.donner_beat;
                    break;
                case "ONE_MAN_BAND_GUITAR":
                    textRes = R.string.musician;
                    break;
                default:
                    break;
            }
        }

        // Needs the application instance to exist; getString throws Resources.NotFoundException
        // for a missing id.
        String string = context.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
