/*
 * Offers instrument lookups by index or by name, each delegating to InstrumentPalette. Name-based
 * calls first turn the name into an index with getIndexByKey, mapping a null name to an empty
 * string so the non-null check in getInstrumentIndexByName passes.
 */
package chord.theory;

import android.content.Context;

import instrument.InstrumentPalette;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
* 乐器索引和颜色映射
 */

public final class InstrumentHelper {
    public static final InstrumentHelper INSTANCE = new InstrumentHelper();


    /**
     * Goes through resolveColor with a context, whereas getInstrumentTypeColor needs no context
     * and returns what getColorRes gives.
     */
    public final int getInstrumentColor(Context context, int instrumentIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        return InstrumentPalette.INSTANCE.resolveColor(context, instrumentIndex);
    }

    public final int getInstrumentColorByName(Context context, String instrument) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getInstrumentColor(context, getInstrumentIndexByName(instrument == null ? "" : instrument));
    }

    public final int getInstrumentTypeColor(int instrumentIndex) {
        return InstrumentPalette.INSTANCE.getColorRes(instrumentIndex);
    }

    public final int getInstrumentTypeColorByName(String instrument) {
        return getInstrumentTypeColor(getInstrumentIndexByName(instrument == null ? "" : instrument));
    }

    /**
     * Returns what the palette's getDrawableRes gives for the index, not an index.
     */
    public final int getInstrumentIndex(int instrumentIndex) {
        return InstrumentPalette.INSTANCE.getDrawableRes(instrumentIndex);
    }

    public final String getInstrumentName(int instrumentIndex) {
        return InstrumentPalette.INSTANCE.getKeyName(instrumentIndex);
    }

    public final int getInstrumentIndexByName(String instrument) {
        Intrinsics.checkNotNullParameter(instrument, "instrument");
        return InstrumentPalette.INSTANCE.getIndexByKey(instrument);
    }

    public final List<Integer> getInstrumentList() {
        return InstrumentPalette.INSTANCE.getIndices();
    }

    public final String getInstrumentLabel(Context context, int instrumentIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        return InstrumentPalette.INSTANCE.getLabel(context, instrumentIndex);
    }

    public final String getInstrumentFileLabel(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return InstrumentPalette.INSTANCE.getLocalizedLabel(context, fileName);
    }

    /**
     * Index 0 alone counts as the default instrument, and no palette lookup is made.
     */
    public final boolean isDefaultInstrument(int instrumentIndex) {
        return instrumentIndex == 0;
    }
}
