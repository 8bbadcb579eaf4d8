/*
 * Maps scale group names to indices 0 to 5 and note names to pitch indices 0 to 11, in both
 * directions. Scale names are localized strings fetched from the application context on every
 * call, so results follow the current resources. Note names are fixed literals that use the flat
 * sign U+266D and the sharp sign U+266F.
 */
package app.music.theory;

import android.content.Context;

import com.garlavio.DonnerApplication;
import com.garlavio.doriff.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class KeySignatures {
    public static final KeySignatures INSTANCE = new KeySignatures();


    /**
     * Compares the value against each localized name in turn; null or an unmatched string, such as
     * a name from another locale, gives 0, the same result as natural major.
     */
    public final int scaleGroupIndex(final String value) {
        final Context context = DonnerApplication.Companion.getContext();
        if (Intrinsics.areEqual(value, context.getString(R.string.natural_major))) return 0;
        if (Intrinsics.areEqual(value, context.getString(R.string.five_major_keys))) return 2;
        if (Intrinsics.areEqual(value, context.getString(R.string.natural_minor))) return 1;
        if (Intrinsics.areEqual(value, context.getString(R.string.five_minor_keys))) return 3;
        if (Intrinsics.areEqual(value, context.getString(R.string.chromatic_major_chords))) return 4;
        if (Intrinsics.areEqual(value, context.getString(R.string.chromatic_minor_chords))) return 5;
        return 0;
    }

    /**
     * Builds a new map on each call with the same index order as scaleGroupIndex, so
     * scaleGroupIndex(map.get(i)) returns i for i from 0 to 5 as long as the six strings differ.
     */
    public final HashMap<Integer, String> buildScaleGroupMap() {
        final Context context = DonnerApplication.Companion.getContext();
        return MapsKt.hashMapOf(
                new Pair<>(0, context.getString(R.string.natural_major)),
                new Pair<>(1, context.getString(R.string.natural_minor)),
                new Pair<>(2, context.getString(R.string.five_major_keys)),
                new Pair<>(3, context.getString(R.string.five_minor_keys)),
                new Pair<>(4, context.getString(R.string.chromatic_major_chords)),
                new Pair<>(5, context.getString(R.string.chromatic_minor_chords))
        );
    }

    /**
     * An index outside 0 to 5 is missing from the map and gives an empty string instead of null.
     */
    public final String scaleNameAt(final int index) {
        final Context context = DonnerApplication.Companion.getContext();
        final String key = buildScaleGroupMap().get(index);
        return key == null ? "" : key;
    }

    /**
     * List positions match the map keys, so scaleNames().get(2) equals scaleNameAt(2).
     */
    public final List<String> scaleNames() {
        final Context context = DonnerApplication.Companion.getContext();
        return CollectionsKt.listOf(new String[]{
                context.getString(R.string.natural_major),
                context.getString(R.string.natural_minor),
                context.getString(R.string.five_major_keys),
                context.getString(R.string.five_minor_keys),
                context.getString(R.string.chromatic_major_chords),
                context.getString(R.string.chromatic_minor_chords)
        });
    }

    public final int noteNameToIndex(final String value) {
        if (value == null) return 0;
        switch (value) {
            case "A": return 9;
            case "B": return 11;
            case "\u266DB": return 10;
            case "\u266DA": return 8;
            case "\u266DE": return 3;
            case "E": return 4;
            case "F": return 5;
            case "\u266FF": return 6;
            case "G": return 7;
            case "D": return 2;
            case "\u266DD": return 1;
            default: return 0;
        }
    }

    public final String indexToNoteName(final int index) {
        switch (index) {
            case 0: return "C";
            case 1: return "\u266DD";
            case 2: return "D";
            case 3: return "\u266DE";
            case 4: return "E";
            case 5: return "F";
            case 6: return "\u266FF";
            case 7: return "G";
            case 8: return "\u266DA";
            case 9: return "A";
            case 10: return "\u266DB";
            case 11: return "B";
            default: return "C";
        }
    }
}
