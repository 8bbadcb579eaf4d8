package styling;

import android.content.res.TypedArray;

/**
 * Reads optional color attributes: null when the attribute is not set.
 */
public final class ColorAttributes {
    private ColorAttributes() {
    }

    public static Integer getColor(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            return null;
        }
        return typedArray.getColor(index, 0);
    }
}
