/*
 * Maps a drum style name to a color resource, with the pop color as the result for null, unknown
 * names and POP itself.
 */
package chord.theory;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

/**
* 鼓风格颜色管理
 */

public final class DrumStyleColors {
    public static final DrumStyleColors INSTANCE = new DrumStyleColors();


    public final int getDrumColor(Context context, String drumStyle) {
        Intrinsics.checkNotNullParameter(context, "context");
        int colorResId = R.color.color_drum_pop;
        if (drumStyle != null) {
            // Switches on the name's hash code and then confirms with equals, so a different
            // string that shares a hash keeps the pop default.
            switch (drumStyle.hashCode()) {
                case 2520933:
                    if (drumStyle.equals("ROCK")) {
                        colorResId = R.color.color_drum_rock;
                    }
                    break;
                case 1117200033:
                    if (drumStyle.equals("VAPORWAVE")) {
                        colorResId = R.color.color_drum_vaporwave;
                    }
                    break;
                case 81813:
                    if (drumStyle.equals("R_B")) {
                        colorResId = R.color.color_drum_r_and_b;
                    }
                    break;
                case 73249511:
                    if (drumStyle.equals("METAL")) {
                        colorResId = R.color.color_drum_metal;
                    }
                    break;
                // POP needs no assignment because colorResId already holds the pop color; the
                // equals result is discarded.
                case 79409:
                    drumStyle.equals("POP");
                    break;
                case 72173629:
                    if (drumStyle.equals("K_POP")) {
                        colorResId = R.color.color_drum_k_pop;
                    }
                    break;
            }
        }
        return colorResId;
    }
}
