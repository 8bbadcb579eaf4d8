/*
 * Orders wrappers by project name, descending, by swapping the compareValues arguments, so null
 * names come last.
 */
package app.adapter;

import project.model.ProjectFileWrapper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileNameDescComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ProjectFileWrapper) b).getProjectInfo().getName(), ((ProjectFileWrapper) a).getProjectInfo().getName());
    }
}
