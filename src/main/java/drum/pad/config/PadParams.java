/*
 * Describes up to eight editable pad settings, indexed 0 to 7, for a given model number.
 * getParamIndices picks which indices a model shows, getMinValue and getMaxValue give each index
 * its range, getParamName labels it, and getParamValue and getParamValueText read it from the
 * editor object. Index 0 is the model itself; its range is the smallest and largest of the model
 * numbers that getModelPads groups with it. Every method shares this index numbering, so a new
 * setting needs a case in each.
 */
package drum.pad.config;

import android.content.Context;

import com.garlavio.ded260.data.DED260CyneLixEditor;
import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PadParams {

    public static final PadParams INSTANCE = new PadParams();

    /**
     * Model 6 omits index 2, model 9 adds index 7, and every other model gets 0 to 6; e.g. model 6
     * yields [0, 1, 3, 4, 5, 6].
     */
    public final List<Integer> getParamIndices(int model) {
        return model != 6
                ? (model == 9
                        ? CollectionsKt.listOf(0, 1, 2, 3, 4, 5, 6, 7)
                        : CollectionsKt.listOf(0, 1, 2, 3, 4, 5, 6))
                : CollectionsKt.listOf(0, 1, 3, 4, 5, 6);
    }

    /**
     * Returns the model numbers grouped with the given model, in the same numbering as
     * getModelName. Models 0 and 2 to 5 share one list, models 1 and 7 to 9 share another, and
     * model 6 gets a two-entry list.
     */
    public final List<Integer> getModelPads(int model) {
        switch (model) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                return CollectionsKt.listOf(18, 10, 2, 17, 9, 1, 12);
            case 1:
            case 7:
            case 8:
            case 9:
                return CollectionsKt.listOf(15, 8, 3, 16, 19, 4, 14, 13, 5);
            case 6:
                return CollectionsKt.listOf(11, 6);
            // Any other model, including 10 to 19, gets an empty list.
            default:
                return CollectionsKt.emptyList();
        }
    }

    /**
     * For index 0, the minimum is the smallest number from getModelPads, found by sorting
     * ascending and taking the first entry; model 6 gives [6, 11], so 6. Indices 1 to 4 start at
     * 1, and all others at 0. A model with an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public final int getMinValue(int model, int paramIndex) {
        if (paramIndex != 0) {
            return (paramIndex == 1 || paramIndex == 2 || paramIndex == 3 || paramIndex == 4)
                    ? 1
                    : 0;
        }
        List<Integer> modelPads = getModelPads(model);
        final AscendingIntComparator ascendingIntComparator = new AscendingIntComparator();
        return ((Number) CollectionsKt.sortedWith(modelPads, ascendingIntComparator).get(0)).intValue();
    }

    /**
     * Mirrors getMinValue: index 0 takes the largest model number, e.g. 19 for model 1, whose list
     * spans 3 to 19. Indices 1 to 4 top out at 32, index 5 at 100, index 6 at 4, and any other
     * index, such as 7, at 1, giving it the two values 0 and 1.
     */
    public final int getMaxValue(int model, int paramIndex) {
        if (paramIndex == 0) {
            List<Integer> modelPads = getModelPads(model);
            final DescendingIntComparator descendingIntComparator = new DescendingIntComparator();
            return ((Number) CollectionsKt.sortedWith(modelPads, descendingIntComparator).get(0)).intValue();
        }
        if (paramIndex == 1 || paramIndex == 2 || paramIndex == 3 || paramIndex == 4) {
            return 32;
        }
        return paramIndex != 5 ? paramIndex != 6 ? 1 : 4 : 100;
    }

    public final String getParamName(Context context, int paramIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Index 7 and every index outside 0..6 keep this default label.
        int i = R.string.pin_mode;
        switch (paramIndex) {
            case 0:
                i = R.string.model;
                break;
            case 1:
                i = R.string.pad_sensitivity;
                break;
            case 2:
                i = R.string.rim_sensitivity;
                break;
            case 3:
                i = R.string.threshold;
                break;
            case 4:
                i = R.string.mask_time;
                break;
            case 5:
                i = R.string.x_talk;
                break;
            case 6:
                i = R.string.curve_type;
                break;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Builds display text. Index 0 goes through getModelName, and index 4 gets an "ms" suffix, so
     * 20 reads "20ms". The rest print plain numbers, except index 6 and the default branch, which
     * map codes to strings.
     */
    public final String getParamValueText(Context context, DED260CyneLixEditor editor, int paramIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(editor, "editor");
        int i = 0;
        switch (paramIndex) {
            case 0:
                return getModelName(context, editor.getModel());
            case 1:
                return String.valueOf(editor.getPadSensitivity());
            case 2:
                return String.valueOf(editor.getRimSensitivity());
            case 3:
                return String.valueOf(editor.getThreshold());
            case 4:
                return editor.getMaskTime() + "ms";
            case 5:
                return String.valueOf(editor.getXTalk());
            case 6:
                // Curve codes 1 to 4 each have their own name; 0, 5 or any other code shows the
                // linear string.
                if (editor.getCurveType() == 1) {
                    i = R.string.loud;
                } else if (editor.getCurveType() == 2) {
                    i = R.string.log;
                } else if (editor.getCurveType() == 3) {
                    i = R.string.exp;
                } else {
                    i = editor.getCurveType() == 4 ? R.string.spline : R.string.linear;
                }
                String string = context.getString(i);
                Intrinsics.checkNotNull(string);
                return string;
            default:
                // Pin mode 1 shows one string, and every other value shows the signal string.
                String string2 = context.getString(editor.getPinMode() == 1
                        ? R.string.pin_mode_light
                        : R.string.signal);
                Intrinsics.checkNotNull(string2);
                return string2;
        }
    }

    /**
     * Uses the same index mapping as getParamValueText but returns the raw number, so index 7 and
     * any unknown index read pin mode.
     */
    public final int getParamValue(DED260CyneLixEditor editor, int paramIndex) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        switch (paramIndex) {
            case 0:
                return editor.getModel();
            case 1:
                return editor.getPadSensitivity();
            case 2:
                return editor.getRimSensitivity();
            case 3:
                return editor.getThreshold();
            case 4:
                return editor.getMaskTime();
            case 5:
                return editor.getXTalk();
            case 6:
                return editor.getCurveType();
            default:
                return editor.getPinMode();
        }
    }

    /**
     * Model numbers 1 to 19 each have a name; 0, negative numbers and anything above 19 show the
     * unknown string.
     */
    public final String getModelName(Context context, int model) {
        Intrinsics.checkNotNullParameter(context, "context");
        int i = R.string.unknown;
        switch (model) {
            case 1:
                i = R.string.d_dp10l;
                break;
            case 2:
                i = R.string.d_dp8l;
                break;
            case 3:
                i = R.string.d_cy10l;
                break;
            case 4:
                i = R.string.d_cy12l;
                break;
            case 5:
                i = R.string.hhcb_12;
                break;
            case 6:
                i = R.string.d_kd8;
                break;
            case 7:
                i = R.string.d_hhc;
                break;
            case 8:
                i = R.string.d_cy10h;
                break;
            case 9:
                i = R.string.d_dp10;
                break;
            case 10:
                i = R.string.d_dp8;
                break;
            case 11:
                i = R.string.d_kd6;
                break;
            case 12:
                i = R.string.d_dp12s;
                break;
            case 13:
                i = R.string.t_cy14r;
                break;
            case 14:
                i = R.string.t_cy12r;
                break;
            case 15:
                i = R.string.s_cy10h;
                break;
            case 16:
                i = R.string.s_cy12h;
                break;
            case 17:
                i = R.string.s_dp10;
                break;
            case 18:
                i = R.string.s_dp8;
                break;
            case 19:
                i = R.string.d_cy12h;
                break;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns true only for model 1; paramIndex does not affect the result.
     */
    public final boolean isParamVisible(int model, int paramIndex) {
        return model == 1;
    }
}
