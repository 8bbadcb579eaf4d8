package app.common;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

import com.garlavio.DonnerApplication;

import chord.theory.DrumStyleColors;

/**
 * Colours of a song's genre label: the text takes the genre's drum style colour, the background
 * the same colour at a fifth of its opacity.
 */
public final class StyleColors {
    public static final StyleColors INSTANCE = new StyleColors();

    public final int getStyleColor(String genresCode) {
        Context context = DonnerApplication.Companion.getContext();
        return context.getColor(DrumStyleColors.INSTANCE.getDrumColor(context, genresCode));
    }

    public final int getStyleBackgroundColor(String genresCode) {
        return ColorUtils.setAlphaComponent(getStyleColor(genresCode), 0x33);
    }
}
