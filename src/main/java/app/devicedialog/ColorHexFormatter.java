/*
 * Turns an int RGB value into a "#" hex string padded to at least six digits and into an Android
 * color int, and supplies a fixed palette of LightColor entries.
 */
package app.devicedialog;

import android.graphics.Color;

import com.garlavio.smartguitar.data.LightColor;

import java.util.List;

import bits.BitOps;

import kotlin.collections.CollectionsKt;

public final class ColorHexFormatter {
    public static final ColorHexFormatter INSTANCE = new ColorHexFormatter();

    private ColorHexFormatter() {
    }

    public final String formatHexColor(int color) {
        String hex = BitOps.toHex(color);
        // Left-pad with zeros to six hex digits
        if (hex.length() < 6) {
            int length = 6 - hex.length();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < length; i++) {
                stringBuffer.append(0);
            }
            hex = stringBuffer + hex;
        }
        return "#" + hex;
    }

    public final int parseColorValue(int color) {
        // Color.parseColor reads a six-digit "#RRGGBB" string as a fully opaque color and throws
        // IllegalArgumentException for a string it can't parse.
        return Color.parseColor(formatHexColor(color));
    }

    public final List<LightColor> getLightColors() {
        // A new list of twelve entries is built on each call, in the order shown.
        return CollectionsKt.listOf(new LightColor[]{new LightColor(16716800, 15336503, false, 4, null), new LightColor(16737280, 16755968, false, 4, null), new LightColor(16768000, 14148352, false, 4, null), new LightColor(11992832, 10016092, false, 4, null), new LightColor(1376020, 50576, false, 4, null), new LightColor(32868, 49891, false, 4, null), new LightColor(10495, 26566, false, 4, null), new LightColor(6160374, 5683174, false, 4, null), new LightColor(6566655, 6181831, false, 4, null), new LightColor(10488063, 10488063, false, 4, null), new LightColor(16711780, 15679664, false, 4, null), new LightColor(16777215, 12503785, false, 4, null)});
    }
}
