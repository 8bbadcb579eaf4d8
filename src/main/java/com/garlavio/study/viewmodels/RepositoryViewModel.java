/*
 * Abstract paging ViewModel base that stores one course repository for subclasses such as
 * CourseChildrenViewModel.
 */
package com.garlavio.study.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;

public abstract class RepositoryViewModel extends PagingViewModel {
    public final CourseApi repository;

    public RepositoryViewModel(CourseApi repository) {
        super();
        this.repository = repository;
    }
}
