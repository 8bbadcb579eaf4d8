/*
 * Converts between the track type strings LEAD, CHORD, BASS, DRUM and SAMPLE, the indices 1 to 5,
 * and localized names from string resources. Unknown or null input never throws: it maps to 0, to
 * an empty string or to a fallback resource, and each method has its own fallback.
 */
package app.music.theory;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentTypes {
    public static final InstrumentTypes INSTANCE = new InstrumentTypes();


    /**
     * Null and any unlisted string, including lowercase forms such as "lead", give 0, so 0 means
     * no known type.
     */
    public final int trackTypeToIndex(final String type) {
        if (type == null) return 0;
        switch (type) {
            case "LEAD": return 1;
            case "CHORD": return 2;
            case "BASS": return 3;
            case "DRUM": return 4;
            case "SAMPLE": return 5;
            default: return 0;
        }
    }

    /**
     * Inverse of trackTypeToIndex for 1 to 5; 0 and every other index give "", so an unknown type
     * goes "X" to 0 to "".
     */
    public final String indexToTrackType(final int index) {
        switch (index) {
            case 1: return "LEAD";
            case 2: return "CHORD";
            case 3: return "BASS";
            case 4: return "DRUM";
            case 5: return "SAMPLE";
            default: return "";
        }
    }

    public final String getTrackTypeName(Context context, String type) {
        // Null becomes "" because a Java switch on a null String throws; "" then takes the default
        // lead name.
        if (type == null) type = "";
        int resId;
        switch (type) {
            case "LEAD": resId = R.string.lead; break;
            case "CHORD": resId = R.string.chord; break;
            case "BASS": resId = R.string.bass; break;
            case "DRUM": resId = R.string.drum; break;
            case "SAMPLE": resId = R.string.sample; break;
            default: resId = R.string.lead; break;
        }
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    /**
     * Unlike getTrackTypeName, DRUM yields an empty label with no resource lookup, and null,
     * SAMPLE and unknown types all fall through to the my_sample string.
     */
    public final String getTrackLabel(Context ctx, String trackType) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        String value;
        if (trackType != null) {
            switch (trackType) {
                case "BASS":
                    value = ctx.getString(R.string.my_bass);
                    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    return value;
                case "LEAD":
                    value = ctx.getString(R.string.my_lead);
                    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    return value;
                case "DRUM":
                    return "";
                case "CHORD":
                    value = ctx.getString(R.string.my_chord);
                    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    return value;
                default:
                    break;
            }
        }
        value = ctx.getString(R.string.my_sample);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }
}
