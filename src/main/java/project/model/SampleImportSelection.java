/*
 * Splits an import choice into three lists: items to import directly, files needing a rename, and
 * files marked illegal. It behaves as a value, because equality and hash depend on the contents of
 * all three lists, so two selections holding equal lists match.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SampleImportSelection {
    public final List directImportUris;

    public final List renameRequiredFiles;

    public final List illegalFiles;

    public SampleImportSelection(List directImportUris,
                                 List renameRequiredFiles,
                                 List illegalFiles) {
        // All three lists are required; defaults come only from the masked constructor.
        Intrinsics.checkNotNullParameter(directImportUris, "directImportUris");
        Intrinsics.checkNotNullParameter(renameRequiredFiles, "renameRequiredFiles");
        Intrinsics.checkNotNullParameter(illegalFiles, "illegalFiles");
        this.directImportUris = directImportUris;
        this.renameRequiredFiles = renameRequiredFiles;
        this.illegalFiles = illegalFiles;
    }

    public SampleImportSelection(List directImportUris, List renameRequiredFiles, List illegalFiles, int mask, DefaultConstructorMarker marker) {
        // Each defaulted list is a fresh ArrayList, so separately built selections never share
        // one.
        this((mask & 1) != 0 ? new ArrayList() : directImportUris, (mask & 2) != 0 ? new ArrayList() : renameRequiredFiles,
                (mask & 4) != 0 ? new ArrayList() : illegalFiles);
    }

    public final List getDirectImportUris() {
        return directImportUris;
    }

    public final List getRenameRequiredFiles() {
        return renameRequiredFiles;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SampleImportSelection)) {
            return false;
        }
        SampleImportSelection that = (SampleImportSelection) other;
        // List equality is checked element by element in order, so the same items in another order
        // do not match.
        if (!Intrinsics.areEqual(directImportUris, that.directImportUris)) {
            return false;
        }
        if (!Intrinsics.areEqual(renameRequiredFiles, that.renameRequiredFiles)) {
            return false;
        }
        return Intrinsics.areEqual(illegalFiles, that.illegalFiles);
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with a factor of 31, consistent with equals; when all
        // lists are empty each hash is 1, giving 31*(31*1+1)+1 = 993.
        int result = directImportUris.hashCode();
        result = 31 * result + renameRequiredFiles.hashCode();
        return 31 * result + illegalFiles.hashCode();
    }

    @Override
    public String toString() {
        return "LTSampleImportSelection(" +
                "directImportUris=" + directImportUris +
                ", renameRequiredFiles=" + renameRequiredFiles +
                ", illegalFiles=" + illegalFiles +
                ')';
    }
}
