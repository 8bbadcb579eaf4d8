/*
 * Extends LTProjectsViewModel with a public list of imported projects, whose setter rejects null
 * through Kotlin's parameter check.
 */
package com.garlavio.lanrino.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LTProjectsImportViewModel extends LTProjectsViewModel {

    public List importedProjects;

    public final void setImportedProjects(List importedProjects) {
        Intrinsics.checkNotNullParameter(importedProjects, "<set-?>");
        this.importedProjects = importedProjects;
    }

}
