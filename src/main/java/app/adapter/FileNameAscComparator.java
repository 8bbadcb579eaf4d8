/*
 * Orders project file wrappers by project name, ascending, through compareValues, which ranks a
 * null name before any other.
 */
package app.adapter;

import project.model.ProjectFileWrapper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileNameAscComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ProjectFileWrapper) a).getProjectInfo().getName(), ((ProjectFileWrapper) b).getProjectInfo().getName());
    }
}
