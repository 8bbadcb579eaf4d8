/*
 * Paging view model whose only state is the CourseApi passed to its constructor, kept in a public
 * final field.
 */
package com.garlavio.drum.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;

public final class DrumSelectDomainViewModel extends PagingViewModel {
    public final CourseApi domainRepository;
    public DrumSelectDomainViewModel(CourseApi repository) {
        super();
        this.domainRepository = repository;
    }
}
