/*
 * Paging ViewModel whose only added state is the course repository, kept for callers to use.
 */
package com.garlavio.study.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;

public final class ProgressViewModel extends PagingViewModel {
    public final CourseApi repository;

    public ProgressViewModel(CourseApi repository) {
        super();
        this.repository = repository;
    }
}
