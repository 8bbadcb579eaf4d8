package app.config;

public abstract class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils() {
    };

    /**
     * The pressed look of a color: its red, green and blue darkened by a fifth, alpha kept.
     */
    public final int pressedColor(int color) {
        int r = ((color >> 16) & 255) * 4 / 5;
        int g = ((color >> 8) & 255) * 4 / 5;
        int b = (color & 255) * 4 / 5;
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    /**
     * Replaces the top byte with alpha, e.g. 0xFF123456 with alpha 128 gives 0x80123456.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 16777215) | (alpha << 24);
    }
}
