/*
 * Holds the course picked for drill-down and its child items, and publishes the children through
 * LiveData. resetData clears the base paging state first, then these fields.
 */
package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.account.CourseApi;

public final class CourseChildrenViewModel extends RepositoryViewModel {
    public String selectedCourseId;
    public final CourseApi courseRepository;
    public final ArrayList children;
    public final MutableLiveData childrenLiveData;

    public CourseChildrenViewModel(CourseApi repository) {
        super(repository);
        this.courseRepository = repository;
        children = new ArrayList<>();
        childrenLiveData = new MutableLiveData<>();
    }

    @Override
    public void resetData() {
        super.resetData();
        selectedCourseId = null;
        children.clear();
        // An empty list is published rather than null, so observers can redraw an empty list.
        // setValue must run on the main thread.
        childrenLiveData.setValue(new ArrayList<>());
    }
}
