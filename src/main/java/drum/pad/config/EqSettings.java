/*
 * Describes six equalizer settings that share one position numbering, 0 to 5. getEqRanges gives
 * three numbers per position, getEqValue reads that position's current value from the given
 * object, and formatEqValue renders a value as text. A new setting needs a matching case in all
 * three methods.
 */
package drum.pad.config;

import android.content.Context;

import com.garlavio.ded260.data.DED260CyneLixEQ;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class EqSettings {

    public static final EqSettings INSTANCE = new EqSettings();

    /**
     * Built anew on each call; every Triple is non-decreasing, with its first and third numbers
     * enclosing the second, e.g. position 4 runs -120, 0, 120.
     */
    public final List<Pair<Integer, Triple<Integer, Integer, Integer>>> getEqRanges() {
        return CollectionsKt.listOf(
            new Pair(0, new Triple(0, 1, 1)),
            new Pair(1, new Triple(-15, 0, 15)),
            new Pair(2, new Triple(-15, 0, 15)),
            new Pair(3, new Triple(-15, 0, 15)),
            new Pair(4, new Triple(-120, 0, 120)),
            new Pair(5, new Triple(0, 50, 100))
        );
    }

    public final int getEqValue(int paramPosition, DED260CyneLixEQ eq) {
        Intrinsics.checkNotNullParameter(eq, "eq");
        switch (paramPosition) {
            case 0:
                return eq.getByPass();
            case 1:
                return eq.getBass();
            case 2:
                return eq.getMiddle();
            case 3:
                return eq.getTreble();
            case 4:
                return eq.getPitch();
            case 5:
                return eq.getPan();
            // Positions outside 0..5 read as 0.
            default:
                return 0;
        }
    }

    public final String formatEqValue(Context context, int paramPosition, Pair pair, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pair, "pair");
        switch (paramPosition) {
            case 0:
                return String.valueOf(value);
            case 1:
            case 2:
            case 3:
                // Only positions 1 to 3 get a unit suffix, so 5 becomes "5db"; every other
                // position, known or not, is plain decimal text.
                return value + "db";
            case 4:
                return String.valueOf(value);
            case 5:
                return String.valueOf(value);
            default:
                return String.valueOf(value);
        }
    }
}
