/*
 * Classifies position indices 0 to 27, the numbering used by PadLayout's group lists and
 * getPositionName, into PadType values and localized labels. isHiHat and getHiHatIds carry the
 * eight hi-hat positions that PadLayout.hiHatPads also holds. getPadType assigns the remaining
 * positions to snare, tom, kick, cymbal or ride, in line with those group lists, and getPadTypes
 * gives the type list for a position. getPadOrder and getPadGroupName give a display sequence and
 * a combined group-and-position name. Keep all these tables in step when a position is added or
 * moved.
 */
package drum.pad.config;

import android.content.Context;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PadTypeMapper {

    public static final PadTypeMapper INSTANCE = new PadTypeMapper();

    /**
     * True exactly for 0, 1, 3, 5, 11, 13, 15 and 22; index 0 is tested first, and the rest in one
     * expression.
     */
    public final boolean isHiHat(int padIndex) {
        if (padIndex != 0) {
            return padIndex == 1 || padIndex == 3 || padIndex == 5 || padIndex == 11 || padIndex == 13 || padIndex == 15 || padIndex == 22;
        }
        return true;
    }

    /**
     * Lists every non-hi-hat position explicitly and lets the default return HI_HAT, so hi-hat
     * positions and any index outside 0..27, such as 28 or -1, all classify as HI_HAT. For
     * example, 17 gives CYMBAL and 25 gives TOM.
     */
    public final PadType getPadType(int padIndex) {
        switch (padIndex) {
            case 2:
            case 4:
            case 17:
            case 20:
                return PadType.CYMBAL;
            case 6:
                return PadType.KICK;
            case 7:
            case 8:
            case 9:
            case 27:
                return PadType.SNARE;
            case 10:
            case 12:
            case 14:
            case 16:
            case 23:
            case 24:
            case 25:
            case 26:
                return PadType.TOM;
            case 18:
            case 19:
            case 21:
                return PadType.RIDE;
            default:
                return PadType.HI_HAT;
        }
    }

    /**
     * A hi-hat position yields only HI_HAT. Every other index, even one outside 0..27, yields the
     * other five types in a fixed order and never HI_HAT.
     */
    public final List<PadType> getPadTypes(int padIndex) {
        return isHiHat(padIndex)
                ? CollectionsKt.listOf(PadType.HI_HAT)
                : CollectionsKt.listOf(
                PadType.SNARE, PadType.TOM, PadType.KICK,
                PadType.CYMBAL, PadType.RIDE);
    }

    /**
     * Takes a PadType value; a null fails the check before the switch is reached.
     */
    public final String getPadTypeName(Context context, PadType padIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(padIndex, "padIndex");
        // RIDE has no case of its own and keeps this starting value.
        int i = R.string.ride;
        switch (padIndex) {
            case SNARE:
                i = R.string.snare;
                break;
            case HI_HAT:
                i = R.string.hihat;
                break;
            case KICK:
                i = R.string.kick;
                break;
            case CYMBAL:
                i = R.string.cymbal;
                break;
            case TOM:
                i = R.string.tom;
                break;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns a new mutable list on each call, holding 21 positions. It includes every position
     * except hi-hat positions 1, 3, 5, 11, 13, 15 and 22, keeping 0 as the only hi-hat entry.
     * Positions run group by group: snare first, then 0, the four toms, kick, the two cymbals and
     * ride.
     */
    public final List<Integer> getPadOrder() {
        return CollectionsKt.mutableListOf(8, 27, 9, 7, 0, 12, 24, 10, 23, 14, 25, 16, 26, 6, 2, 17, 4, 20, 19, 18, 21);
    }

    /**
     * All eight hi-hat positions share one group string; every other position has its own combined
     * string.
     */
    public final String getPadGroupName(Context context, int padIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (padIndex) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 11:
            case 13:
            case 15:
            case 22:
                String string = context.getString(R.string.hi_hat_group);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 2:
                String string2 = context.getString(R.string.cymbal1_bow);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            // Java tests every case label before taking default, so its place in the middle
            // changes nothing; position 21 and any unlisted index, such as 28, reach it.
            default:
                String string3 = context.getString(R.string.ride_edge);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 4:
                String string4 = context.getString(R.string.cymbal2_bow);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case 6:
                String string5 = context.getString(R.string.kick_center);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case 7:
                String string6 = context.getString(R.string.snare_side_stick);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            case 8:
                String string7 = context.getString(R.string.snare_center);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            case 9:
                String string8 = context.getString(R.string.snare_rim_shot);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            case 10:
                String string9 = context.getString(R.string.tom2_center);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            case 12:
                String string10 = context.getString(R.string.tom1_center);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            case 14:
                String string11 = context.getString(R.string.tom3_center);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            case 16:
                String string12 = context.getString(R.string.tom4_center);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            case 17:
                String string13 = context.getString(R.string.cymbal1_crash);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            case 18:
                String string14 = context.getString(R.string.ride_bow);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            case 19:
                String string15 = context.getString(R.string.ride_bell);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            case 20:
                String string16 = context.getString(R.string.cymbal2_crash);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            case 27:
                String string17 = context.getString(R.string.snare_off_center);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                return string17;
            case 23:
                String string18 = context.getString(R.string.tom2_rim);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            case 24:
                String string19 = context.getString(R.string.tom1_rim);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            case 25:
                String string20 = context.getString(R.string.tom3_rim);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            case 26:
                String string21 = context.getString(R.string.tom4_rim);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
        }
    }

    /**
     * Builds a new list on each call, with the same eight positions that isHiHat accepts and
     * PadLayout.hiHatPads holds.
     */
    public final List<Integer> getHiHatIds() {
        return CollectionsKt.listOf(0, 1, 3, 5, 11, 13, 15, 22);
    }
}
