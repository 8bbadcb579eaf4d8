/*
 * Maps eight instrument slots, numbered 0 to 7, to a color, an icon, a stable key name and a
 * localized label for display. getKeyName and getIndexByKey convert between index and key name in
 * both directions. getLabel chains getKeyName into getLocalizedLabel, so its labels come from
 * string resources. The singleton keeps no mutable state, so its methods can be called in any
 * order, and an out-of-range index falls back to a default instead of throwing.
 */
package instrument;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstrumentPalette {
    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final InstrumentPalette INSTANCE = new InstrumentPalette();

    /**
     * Every valid slot index in display order; getIndices returns this same list instance, and its
     * size matches COUNT.
     */
    public static final List INDICES = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7});
    public static final int COUNT = 8;

    /**
     * Resolves getColorRes(index) through the context, so an out-of-range index still yields a
     * color, the generic guitar one.
     */
    public final int resolveColor(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getColor(getColorRes(index));
    }

    /**
     * Slots 4 and 7 share the piano color; any index outside 0..7, such as -1 or 8, gets
     * color_guitar, which no valid slot uses.
     */
    public final int getColorRes(int index) {
        switch (index) {
            case 0:
                return R.color.color_steel_guitar;
            case 1:
                return R.color.color_nylon_guitar;
            case 2:
                return R.color.color_clean_guitar;
            case 3:
                return R.color.color_distortion_guitar;
            case 5:
                return R.color.color_ambient_piano;
            case 6:
                return R.color.color_jazz_guitar;
            case 4:
            case 7:
                return R.color.color_piano;
            default:
                return R.color.color_guitar;
        }
    }

    /**
     * Slots 4 and 7 share the acoustic piano icon, and an out-of-range index reuses the distortion
     * guitar icon of slot 3.
     */
    public final int getDrawableRes(int index) {
        switch (index) {
            case 0:
                return R.drawable.ic_steel_guitar;
            case 1:
                return R.drawable.ic_nylon_guitar;
            case 2:
                return R.drawable.ic_clean_guitar;
            case 3:
                return R.drawable.ic_distortion_guitar;
            case 5:
                return R.drawable.ic_ambient_piano;
            case 6:
                return R.drawable.ic_jazz_guitar;
            case 4:
            case 7:
                return R.drawable.ic_acoustic_piano;
            default:
                return R.drawable.ic_distortion_guitar;
        }
    }

    /**
     * Slot 0 has no case of its own, so it and every out-of-range index fall to the default; for
     * example, 8 gives STEEL_GUITAR.
     */
    public final String getKeyName(int index) {
        switch (index) {
            case 1:
                return "NYLON_GUITAR";
            case 2:
                return "CLEAN_GUITAR";
            case 3:
                return "DISTORTION_GUITAR";
            case 4:
                return "ACOUSTIC_PIANO";
            case 5:
                return "AMBIENT_PIANO";
            case 6:
                return "JAZZ_GUITAR";
            case 7:
                return "RHODES_PIANO";
            default:
                return "STEEL_GUITAR";
        }
    }

    /**
     * Inverts getKeyName for the eight known names. Matching is exact and case-sensitive, so
     * "ambient_piano" or any unknown name returns 0, the same as STEEL_GUITAR. For example,
     * getIndexByKey(getKeyName(6)) is 6, while getKeyName(9) maps back to 0.
     */
    public final int getIndexByKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        switch (name) {
            case "AMBIENT_PIANO":
                return 5;
            case "ACOUSTIC_PIANO":
                return 4;
            case "JAZZ_GUITAR":
                return 6;
            case "RHODES_PIANO":
                return 7;
            case "DISTORTION_GUITAR":
                return 3;
            case "NYLON_GUITAR":
                return 1;
            case "CLEAN_GUITAR":
                return 2;
            default:
                break;
        }
        return 0;
    }

    public final List getIndices() {
        return INDICES;
    }

    /**
     * getKeyName only ever yields one of the eight names that getLocalizedLabel handles, so this
     * returns a string resource and never a raw key.
     */
    public final String getLabel(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getLocalizedLabel(context, getKeyName(index));
    }

    /**
     * Unlike getIndexByKey, this gives STEEL_GUITAR its own case, and a name that matches no case
     * is returned unchanged rather than replaced by a default label.
     */
    public final String getLocalizedLabel(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        switch (name) {
            case "AMBIENT_PIANO": {
                String string = context.getString(R.string.ambient_piano);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "ACOUSTIC_PIANO": {
                String string = context.getString(R.string.acoustic_piano);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "JAZZ_GUITAR": {
                String string = context.getString(R.string.jazz_guitar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "RHODES_PIANO": {
                String string = context.getString(R.string.rhodes_piano);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "DISTORTION_GUITAR": {
                String string = context.getString(R.string.distortion_guitar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "STEEL_GUITAR": {
                String string = context.getString(R.string.steel_guitar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "NYLON_GUITAR": {
                String string = context.getString(R.string.nylon_guitar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "CLEAN_GUITAR": {
                String string = context.getString(R.string.clean_guitar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            default:
                return name;
        }
    }
}
