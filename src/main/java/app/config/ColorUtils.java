package app.config;

public abstract class ColorUtils {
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
