/*
 * Orders OriginalMidiCodeInfo items by ascending drum index; setModeInfo uses it to sort the proc
 * simulate code list.
 */
package app.config;

import com.garlavio.data.OriginalMidiCodeInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProcSimulateComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(Integer.valueOf(((OriginalMidiCodeInfo) t).getDrumIndex()), Integer.valueOf(((OriginalMidiCodeInfo) t2).getDrumIndex()));
    }
}
