package app.adapter;

import project.model.ProjectFileWrapper;

import java.util.Comparator;

import tw.ComparisonsKt__ComparisonsKt;

/**
 * Sorts by project file name in descending order by swapping the arguments, so null names come
 * last.
 */
public final class FileNameDescComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt__ComparisonsKt.compareValues(((ProjectFileWrapper) b).getProjectInfo().getFileName(), ((ProjectFileWrapper) a).getProjectInfo().getFileName());
    }
}
