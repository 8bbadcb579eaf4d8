/*
 * Maps a track type string to its color, icon and display label, and lists the known type names.
 * All three lookups upper-case the input with Locale.ROOT, so matching ignores case and the device
 * language. Any unmatched value, including null and SAMPLE, falls back to the sample resources.
 */
package app.cylarix;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class TrackTypeMapper {
    public static final TrackTypeMapper INSTANCE = new TrackTypeMapper();

    public static final int MAX_TRACKS = 8;

    /**
     * The order is DRUM, BASS, CHORD, LEAD, SAMPLE. getTrackNames returns this same instance to
     * every caller.
     */
    public static final List<String> TRACK_NAMES = CollectionsKt.listOf(new String[]{"DRUM", "BASS", "CHORD", "LEAD", "SAMPLE"});

    /**
     * 获取轨道类型对应的颜色ID
     *
     * @param trackType 轨道类型字符串
     * @return 对应的颜色资源ID
     */
    public final int getTrackColor(String trackType) {
        String upperCase;
        if (trackType != null) {
            // Example: "Bass" becomes "BASS" and selects the bass color, while "piano" or null
            // reaches the sample color below.
            upperCase = trackType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        } else {
            upperCase = null;
        }

        // SAMPLE has no case here. It is matched by the fallback like any unknown type.
        if (upperCase != null) {
            switch (upperCase) {
                case "BASS":
                    return R.color.color_track_bass;
                case "DRUM":
                    return R.color.color_track_drum;
                case "LEAD":
                    return R.color.color_track_lead;
                case "CHORD":
                    return R.color.color_track_chord;
                default:
                    break;
            }
        }

        return R.color.color_track_sample;
    }

    /**
     * 获取轨道类型对应的图标ID
     *
     * @param trackType 轨道类型字符串
     * @return 对应的图标资源ID
     */
    public final int getTrackIcon(String trackType) {
        String upperCase;
        if (trackType != null) {
            upperCase = trackType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        } else {
            upperCase = null;
        }

        // Same matching rules as getTrackColor, but it returns drawable resources.
        if (upperCase != null) {
            switch (upperCase) {
                case "BASS":
                    return R.drawable.ic_record_bass;
                case "DRUM":
                    return R.drawable.ic_record_drum;
                case "LEAD":
                    return R.drawable.ic_record_lead;
                case "CHORD":
                    return R.drawable.ic_record_chords;
                default:
                    break;
            }
        }

        return R.drawable.ic_record_sample;
    }

    /**
     * 获取所有轨道类型名称列表
     *
     * @return 轨道类型名称列表
     */
    public final List<String> getTrackNames() {
        return TRACK_NAMES;
    }

    /**
     * 根据轨道类型获取显示标签
     *
     * @param context 上下文
     * @param trackType 轨道类型字符串
     * @return 轨道显示标签文本
     */
    public final String getTrackLabel(Context context, String trackType) {
        int stringResId;
        Intrinsics.checkNotNullParameter(context, "context");

        String upperCase;
        if (trackType != null) {
            upperCase = trackType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        } else {
            upperCase = null;
        }

        // Here the type is resolved to text rather than a resource id. Null and unknown types both
        // give the sample label.
        if (upperCase != null) {
            switch (upperCase) {
                case "BASS":
                    stringResId = R.string.bass;
                    break;
                case "DRUM":
                    stringResId = R.string.drum;
                    break;
                case "LEAD":
                    stringResId = R.string.lead;
                    break;
                case "CHORD":
                    stringResId = R.string.chord;
                    break;
                default:
                    stringResId = R.string.sample;
                    break;
            }
        } else {
            stringResId = R.string.sample;
        }

        // getString resolves against the given context, so the label's language depends on that
        // context's configuration.
        String string = context.getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
