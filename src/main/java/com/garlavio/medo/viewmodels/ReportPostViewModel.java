/*
 * Holds a post repository and the reason and detail of a report. The constructor rejects a null
 * repository.
 */
package com.garlavio.medo.viewmodels;

import androidx.lifecycle.ViewModel;

import app.account.PostRepository;

public final class ReportPostViewModel extends ViewModel {
    public final PostRepository repository;
    /**
     * The reason and detail start as null until assigned.
     */
    public String reason;
    public String detail;

    public ReportPostViewModel(PostRepository repository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
