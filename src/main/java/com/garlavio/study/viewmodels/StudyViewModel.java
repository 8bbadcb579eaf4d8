/*
 * Paging ViewModel that gathers three repositories (score, course and data) and five LiveData
 * channels, each created empty, for callers to fill and observe. It loads nothing itself. The
 * constructor only stores the repositories, sets a page size of 10 through the base class and
 * creates the LiveData.
 */
package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import app.account.DataRepository;
import app.account.ScoreRepository;

public final class StudyViewModel extends PagingViewModel {
    public final ScoreRepository libraryRepository;
    public final CourseApi courseRepository;
    public final DataRepository songsRepository;
    public final MutableLiveData libraryLiveData;
    public final MutableLiveData courseLiveData;
    public final MutableLiveData songsLiveData;
    public final MutableLiveData studyLiveData;
    public final MutableLiveData progressLiveData;

    public StudyViewModel(ScoreRepository libraryRepository, CourseApi courseRepository,
            DataRepository songsRepository) {
        super();
        this.libraryRepository = libraryRepository;
        this.courseRepository = courseRepository;
        this.songsRepository = songsRepository;
        // The page size is applied before any LiveData field is created.
        setPageSize(10);
        libraryLiveData = new MutableLiveData<>();
        courseLiveData = new MutableLiveData<>();
        songsLiveData = new MutableLiveData<>();
        studyLiveData = new MutableLiveData<>();
        progressLiveData = new MutableLiveData<>();
    }
}
