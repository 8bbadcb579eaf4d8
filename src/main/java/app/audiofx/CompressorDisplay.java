/*
 * Maps the numeric codes of a compressor and a reverb effect to localized labels, value ranges and
 * display strings. The label methods pick a string resource through nested comparisons on the code
 * and read it with the given Context. The range lists pair each parameter code with a triple, and
 * the format methods add an int to that triple's first element before appending a unit. Callers go
 * through the shared INSTANCE. The same code, for example 2, names a different parameter in the
 * compressor methods than in the reverb methods.
 */
package app.audiofx;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

public final class CompressorDisplay {
    /**
     * Shared instance; the class keeps no other state, so each method gives the same result for
     * the same arguments.
     */
    public static final CompressorDisplay INSTANCE = new CompressorDisplay();

    /**
     * Mode codes accepted by getModeLabel: 0 reads R.string.classic and 1 reads
     * R.string.compress_feedback.
     */
    public List<Integer> getModes() {
        return CollectionsKt.listOf(new Integer[]{0, 1});
    }

    public String getModeLabel(Context context, int mode) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(mode != 0 ? mode != 1 ? 0 : R.string.compress_feedback : R.string.classic);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public String getCompressorParamLabel(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Compressor codes map as 2 thresh, 3 knee, 4 input_gain, 5 attack_time, 6 release_time
        // and 7 output_gain, matching the codes used in getCompressorRanges.
        String string = context.getString(type != 2 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? type != 7 ? 0 : R.string.output_gain : R.string.release_time : R.string.attack_time : R.string.input_gain : R.string.knee : R.string.thresh);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The shown number is triple's first element plus defaultValue, and the two ints are summed
     * before the unit is appended because + runs left to right. Example: code 2 with triple (-60,
     * -10, 0) and 50 gives -10db. A code with no case, such as 1, gives an empty string.
     */
    public String formatCompressorValue(int type, Triple triple, int defaultValue) {
        String str;
        Intrinsics.checkNotNullParameter(triple, "triple");
        switch (type) {
            case 2:
            case 4:
            case 7:
                str = defaultValue + ((Number) triple.getFirst()).intValue() + "db";
                break;
            case 3:
                str = defaultValue + ((Number) triple.getFirst()).intValue() + "%";
                break;
            case 5:
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // Attack time counts in tenths. With triple (1, 3, 80) and 29, the sum 30 is
                // divided by 10 and shown as 3.0ms. String.format uses the default locale, so the
                // decimal separator follows the device setting.
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf((defaultValue + ((Number) triple.getFirst()).intValue()) / 10.0f)}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                str = formatted + "ms";
                break;
            case 6:
                str = defaultValue + ((Number) triple.getFirst()).intValue() + "ms";
                break;
            default:
                str = "";
        }
        return str;
    }

    /**
     * Entries come in display order 4, 2, 3, 5, 6, 7 rather than by code; the format methods read
     * only the first element of each triple.
     */
    public List<Pair<Integer, Triple<Integer, Integer, Integer>>> getCompressorRanges() {
        return CollectionsKt.listOf(new Pair[]{new Pair(4, new Triple(-20, 0, 10)), new Pair(2, new Triple(-60, -10, 0)), new Pair(3, new Triple(0, 20, 100)), new Pair(5, new Triple(1, 3, 80)), new Pair(6, new Triple(40, 40, 251)), new Pair(7, new Triple(-36, 0, 0))});
    }

    public List<Pair<Integer, Triple<Integer, Integer, Integer>>> getReverbRanges() {
        // Reverb pairs cover codes 2 through 7 in the order 3, 4, 5, 6, 7, 2. Code 1, labelled
        // mode, has no range here and formats as an empty string.
        return CollectionsKt.listOf(new Pair[]{new Pair(3, new Triple(5, 10, 202)), new Pair(4, new Triple(0, 30, 100)), new Pair(5, new Triple(1, 0, 100)), new Pair(6, new Triple(1, 0, 100)), new Pair(7, new Triple(0, 20, 250)), new Pair(2, new Triple(0, 50, 100))});
    }

    public List<Integer> getRoomTypes() {
        // Codes accepted by getRoomLabel: 0 room, 1 hall, 2 church, 3 plate, 4 spring.
        return CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4});
    }

    public String getRoomLabel(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(type != 0 ? type != 1 ? type != 2 ? type != 3 ? type != 4 ? 0 : R.string.spring : R.string.plate : R.string.church : R.string.hall : R.string.room);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public String getReverbParamLabel(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reverb codes map as 1 mode, 2 output_mix, 3 reverb_time, 4 room_size, 5 color_damping, 6
        // diffusion and 7 pre_delay, so they differ from the compressor codes with the same
        // numbers.
        String string = context.getString(type != 1 ? type != 2 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? type != 7 ? 0 : R.string.pre_delay : R.string.diffusion : R.string.color_damping : R.string.room_size : R.string.reverb_time : R.string.output_mix : R.string.mode);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public String formatReverbValue(int type, Triple triple, int defaultValue) {
        String valueOf;
        Intrinsics.checkNotNullParameter(triple, "triple");
        switch (type) {
            case 2:
            case 4:
            case 5:
            case 6:
                // Codes 2, 4, 5 and 6 show the bare sum with no unit; for example, triple (0, 50,
                // 100) and 25 gives 75.
                valueOf = String.valueOf(defaultValue + ((Number) triple.getFirst()).intValue());
                break;
            case 3:
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // Reverb time counts in tenths with one decimal: triple (5, 10, 202) and 10 sum to
                // 15, shown as 1.5.
                valueOf = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf((defaultValue + ((Number) triple.getFirst()).intValue()) / 10.0f)}, 1));
                Intrinsics.checkNotNullExpressionValue(valueOf, "format(...)");
                break;
            case 7:
                // Only pre-delay carries a unit here: triple (0, 20, 250) and 30 give 30ms.
                valueOf = defaultValue + ((Number) triple.getFirst()).intValue() + "ms";
                break;
            default:
                valueOf = "";
                break;
        }
        return valueOf;
    }
}
