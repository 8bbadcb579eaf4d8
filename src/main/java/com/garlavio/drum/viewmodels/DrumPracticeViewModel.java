/*
 * Paging view model that holds a DataRepository and a CourseApi, both set once in the constructor
 * and exposed as public final fields.
 */
package com.garlavio.drum.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import app.account.DataRepository;

public final class DrumPracticeViewModel extends PagingViewModel {
    public final DataRepository practiceRepository;
    public final CourseApi courseRepository;
    public DrumPracticeViewModel(DataRepository repository, CourseApi courseRepository) {
        super();
        this.practiceRepository = repository;
        this.courseRepository = courseRepository;
    }
}
