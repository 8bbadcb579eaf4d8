/*
 * Names are compared with compareValues, so null names come first. LtFileAdapter.setAscending uses
 * this comparator when sorting ascending.
 */
package app.adapter;

import project.model.AudioFile;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders items by name, ascending
public final class ForwardKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AudioFile) first).getName(), ((AudioFile) second).getName());
    }
}
