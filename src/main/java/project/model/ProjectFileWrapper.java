/*
 * Bundles a project's settings, its root document and an optional audio file with a selection
 * flag. Settings and root are required at construction but can be replaced later through the
 * public fields, while the audio file may stay null.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.documentfile.provider.DocumentFile;

public final class ProjectFileWrapper {
    public ProjectInfo projectInfo;
    public DocumentFile projectRootFile;
    public AudioFile projectFile;
    public boolean checked;

    public ProjectFileWrapper(ProjectInfo projectInfo, DocumentFile projectRootFile, AudioFile projectFile, boolean checked) {
        // Rejects a null settings object or root before any field is set, so a newly built wrapper
        // starts with both present.
        Intrinsics.checkNotNullParameter(projectInfo, "projectInfo");
        Intrinsics.checkNotNullParameter(projectRootFile, "projectRootFile");
        this.projectInfo = projectInfo;
        this.projectRootFile = projectRootFile;
        this.projectFile = projectFile;
        this.checked = checked;
    }

    public ProjectFileWrapper(ProjectInfo projectInfo, DocumentFile projectRootFile, AudioFile projectFile, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read: 4 clears the audio file and 8 unchecks, while the settings
        // and root always come from the arguments.
        this(projectInfo, projectRootFile, (mask & 4) != 0 ? null : projectFile, (mask & 8) != 0 ? false : checked);
    }

    public final AudioFile getProjectFile() {
        return this.projectFile;
    }

    public final ProjectInfo getProjectInfo() {
        return this.projectInfo;
    }

    public final DocumentFile getProjectRootFile() {
        return this.projectRootFile;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Copies the fields into locals, then builds a single-line text of all four, printing null for
     * a missing audio file.
     */
    public String toString() {
        ProjectInfo projectInfo = this.projectInfo;
        DocumentFile rootFile = this.projectRootFile;
        AudioFile projectFile = this.projectFile;
        boolean checked = this.checked;
        StringBuilder sb = new StringBuilder();
        sb.append("LTProjectFileWrapper(projectInfo=");
        sb.append(projectInfo);
        sb.append(", projectRootFile=");
        sb.append(rootFile);
        sb.append(", projectFile=");
        sb.append(projectFile);
        sb.append(", isChecked=");
        sb.append(checked);
        sb.append(")");
        return sb.toString();
    }
}
