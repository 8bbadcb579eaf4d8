/*
 * Holds the static tables that tie three numbering schemes together: group indices 0..9 named by
 * getPadName, position indices 0..27 named by getPositionName, and the lists that getGroupPads
 * uses to map each group to its positions. A caller typically picks a group, fetches its
 * positions, then names each one; for example, group 6 yields [6], which resolves to the kick and
 * center strings. getSortedPairs pairs every position with a second number, and allPads and
 * alternatePads give two orderings of the group indices. All tables are filled once in the static
 * initializer and shared by every caller.
 */
package drum.pad.config;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public final class PadLayout {

    public static final PadLayout INSTANCE = new PadLayout();

    /**
     * Group indices 0..9 in natural order. This is a mutable list shared through a static field,
     * so any change one caller makes is seen by every other caller of getAllPads.
     */
    public static final List<Integer> allPads;
    /**
     * The same ten group indices, each appearing once, in another order. Read through getPadName,
     * it starts with kick (6) and then snare (0). It is also mutable and shared.
     */
    public static final List<Integer> alternatePads;
    /**
     * Positions of the hi-hat group. PadTypeMapper.isHiHat, getPadGroupName and getHiHatIds use
     * the same eight numbers, so change them together.
     */
    public static final List<Integer> hiHatPads;
    /**
     * Together, the ten group lists cover every position from 0 to 27 exactly once, so each
     * position belongs to one group. Adding a position means adding it to one list and giving it a
     * case in getPositionName.
     */
    public static final List<Integer> snarePads;
    public static final List<Integer> tom1Pads;
    public static final List<Integer> tom2Pads;
    public static final List<Integer> tom3Pads;
    public static final List<Integer> tom4Pads;
    public static final List<Integer> kickPads;
    public static final List<Integer> cymbal1Pads;
    public static final List<Integer> cymbal2Pads;
    public static final List<Integer> ridePads;
    /**
     * Set to 8 in the static initializer, separately from the ten entries in allPads.
     */
    public static final int padCount;

    static {
        // Runs once when the class loads; each static final field above must be assigned exactly
        // once here, or the class does not compile.
        allPads = CollectionsKt.mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        alternatePads = CollectionsKt.mutableListOf(6, 0, 2, 3, 4, 1, 9, 7, 5, 8);
        hiHatPads = CollectionsKt.listOf(0, 1, 3, 5, 11, 13, 15, 22);
        snarePads = CollectionsKt.listOf(7, 8, 9, 27);
        tom1Pads = CollectionsKt.listOf(12, 24);
        tom2Pads = CollectionsKt.listOf(10, 23);
        tom3Pads = CollectionsKt.listOf(14, 25);
        tom4Pads = CollectionsKt.listOf(16, 26);
        // Kick is the only group with a single position.
        kickPads = CollectionsKt.listOf(6);
        cymbal1Pads = CollectionsKt.listOf(2, 17);
        cymbal2Pads = CollectionsKt.listOf(4, 20);
        // Ride's three positions resolve to the bow, bell and edge strings in getPositionName.
        ridePads = CollectionsKt.listOf(18, 19, 21);
        padCount = 8;
    }

    /**
     * Returns the shared field itself, so callers see and affect the same list.
     */
    public final List<Integer> getAllPads() {
        return allPads;
    }

    public final List<Integer> getAlternatePads() {
        return alternatePads;
    }

    /**
     * Returns the 28 position-to-number pairs ordered by position. The list is built fresh and
     * sortedWith produces a separate result, so each call yields its own list.
     */
    public final List<? extends Pair<Integer, Integer>> getSortedPairs() {
        // Positions run from 0 to 27 with no gaps, and the second numbers rise strictly with them,
        // so sorting by position leaves this order unchanged.
        List<Pair<Integer, Integer>> pairs = CollectionsKt.mutableListOf(TuplesKt.to(0, 22), TuplesKt.to(1, 23), TuplesKt.to(2, 27), TuplesKt.to(3, 14), TuplesKt.to(4, 31), TuplesKt.to(5, 12), TuplesKt.to(6, 36), TuplesKt.to(7, 37), TuplesKt.to(8, 38), TuplesKt.to(9, 40), TuplesKt.to(10, 41), TuplesKt.to(11, 42), TuplesKt.to(12, 43), TuplesKt.to(13, 44), TuplesKt.to(14, 45), TuplesKt.to(15, 46), TuplesKt.to(16, 48), TuplesKt.to(17, 49), TuplesKt.to(18, 51), TuplesKt.to(19, 53), TuplesKt.to(20, 57), TuplesKt.to(21, 59), TuplesKt.to(22, 64), TuplesKt.to(23, 72), TuplesKt.to(24, 74), TuplesKt.to(25, 77), TuplesKt.to(26, 81), TuplesKt.to(27, 125));
        // PairOrderComparator looks only at the first component; sorting (3, 14) and (2, 27) puts
        // (2, 27) first even though 27 is larger.
        return CollectionsKt.sortedWith(pairs, new PairOrderComparator());
    }

    /**
     * Maps a group index to its position list, using the same numbering as getPadName: 0 snare, 1
     * hi-hat, 2 to 5 toms 1 to 4, 6 kick, 7 and 8 cymbals, and 9 ride. For example,
     * getGroupPads(9) returns [18, 19, 21], which getPositionName resolves to the bow, bell and
     * edge strings.
     */
    public final List<Integer> getGroupPads(int groupIndex) {
        switch (groupIndex) {
            case 0:
                return snarePads;
            case 1:
                return hiHatPads;
            case 2:
                return tom1Pads;
            case 3:
                return tom2Pads;
            case 4:
                return tom3Pads;
            case 5:
                return tom4Pads;
            case 6:
                return kickPads;
            case 7:
                return cymbal1Pads;
            case 8:
                return cymbal2Pads;
            case 9:
                return ridePads;
            default:
                // Indices outside 0..9 yield an empty list, so a loop over the result does
                // nothing.
                return CollectionsKt.emptyList();
        }
    }

    /**
     * Resolves a group index to its localized name. checkNotNullExpressionValue throws if
     * getString returns null, so each branch either returns a non-null string or fails.
     */
    public final String getPadName(Context context, int padIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (padIndex) {
            case 0:
                String string = context.getString(R.string.snare);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                String string2 = context.getString(R.string.hihat);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 2:
                String string3 = context.getString(R.string.tom1);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 3:
                String string4 = context.getString(R.string.tom2);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case 4:
                String string5 = context.getString(R.string.tom3);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case 5:
                String string6 = context.getString(R.string.tom4);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            case 6:
                String string7 = context.getString(R.string.kick);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            case 7:
                String string8 = context.getString(R.string.crash1);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            case 8:
                String string9 = context.getString(R.string.crash2);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            case 9:
                String string10 = context.getString(R.string.ride);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            default:
                // Any index outside 0..9 falls back to the same string as group 5.
                String string11 = context.getString(R.string.tom4);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
        }
    }

    /**
     * Names a position index taken from the group lists. Several positions share a string: 6, 8,
     * 10, 12, 14 and 16 resolve to center; 23 to 26 to rim; 2, 4 and 18 to bow; and 17 and 20 to
     * crash. The text alone therefore does not identify a position; pair it with getPadName of its
     * group, as with group 3 and its positions 10 and 23.
     */
    public final String getPositionName(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (type) {
            case 0:
                // Positions 0, 1, 3, 5, 11, 13, 15 and 22 form the hi-hat group; of these, 1 and
                // 13 use the two pedal strings.
                String string = context.getString(R.string.close_edge);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                String string2 = context.getString(R.string.pedal_splash);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 2:
                String string3 = context.getString(R.string.bow);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 3:
                String string4 = context.getString(R.string.open_tip);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case 4:
                String string5 = context.getString(R.string.bow);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case 5:
                String string6 = context.getString(R.string.half_open_tip);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            case 6:
                String string7 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            case 7:
                String string8 = context.getString(R.string.side_stick);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            case 8:
                String string9 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            case 9:
                String string10 = context.getString(R.string.rim_shot);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            case 10:
                String string11 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            case 11:
                String string12 = context.getString(R.string.close_tip);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            case 12:
                String string13 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            case 13:
                String string14 = context.getString(R.string.pedal_close);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            case 14:
                String string15 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            case 15:
                String string16 = context.getString(R.string.open_edge);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            case 16:
                String string17 = context.getString(R.string.center);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                return string17;
            case 17:
                String string18 = context.getString(R.string.crash);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            case 18:
                String string19 = context.getString(R.string.bow);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            case 19:
                String string20 = context.getString(R.string.bell);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            case 20:
                String string21 = context.getString(R.string.crash);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
            case 21:
                String string22 = context.getString(R.string.edge);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                return string22;
            case 22:
                String string23 = context.getString(R.string.half_open_edge);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                return string23;
            case 23:
                String string24 = context.getString(R.string.rim);
                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                return string24;
            case 24:
                String string25 = context.getString(R.string.rim);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                return string25;
            case 25:
                String string26 = context.getString(R.string.rim);
                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                return string26;
            case 26:
                String string27 = context.getString(R.string.rim);
                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                return string27;
            case 27:
                String string28 = context.getString(R.string.off_center);
                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                return string28;
            default:
                String string29 = context.getString(0);
                Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                return string29;
        }
    }
}
