package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import app.account.HomeRepository;

/**
 * Paging view model that keeps a home repository and a course repository and publishes courses
 * through one live data.
 */
public final class CoursesViewModel extends PagingViewModel {
    public final HomeRepository repository;
    public final CourseApi courseRepository;
    public final MutableLiveData coursesLiveData;

    /**
     * The page size is left at the PagingViewModel default, unlike the home and study screens.
     */
    public CoursesViewModel(HomeRepository repository, CourseApi courseRepository) {
        super();
        this.repository = repository;
        this.courseRepository = courseRepository;
        coursesLiveData = new MutableLiveData<>();
    }
}
