/*
 * Paging ViewModel that holds a score repository and a course repository, with one empty LiveData
 * for each, for callers to fill and observe. It loads nothing itself; the constructor sets a page
 * size of 10 through the base class.
 */
package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import app.account.ScoreRepository;

public final class HomeViewModel extends PagingViewModel {
    public final ScoreRepository libraryRepository;
    public final CourseApi courseRepository;
    public final MutableLiveData libraryLiveData;
    public final MutableLiveData courseLiveData;

    public HomeViewModel(ScoreRepository libraryRepository, CourseApi courseRepository) {
        super();
        this.libraryRepository = libraryRepository;
        this.courseRepository = courseRepository;
        setPageSize(10);
        libraryLiveData = new MutableLiveData<>();
        courseLiveData = new MutableLiveData<>();
    }
}
