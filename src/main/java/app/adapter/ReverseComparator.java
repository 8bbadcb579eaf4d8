/*
 * Swaps the arguments to compareValues, so higher names come first and null names, which compare
 * lowest, come last.
 */
package app.adapter;

import project.model.AudioFile;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders items by name, descending
public final class ReverseComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AudioFile) second).getName(), ((AudioFile) first).getName());
    }
}
