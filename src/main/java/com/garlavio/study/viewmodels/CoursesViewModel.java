/*
 * Asks the home repository for recommended items of course type COURSE and publishes whatever
 * result comes back to coursesLiveData. The request runs in the ViewModel's coroutine scope, so
 * its lifetime is tied to this ViewModel.
 */
package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import app.account.HomeRepository;

public final class CoursesViewModel extends PagingViewModel {
    public final HomeRepository repository;
    public final CourseApi courseRepository;
    public final MutableLiveData coursesLiveData;

    public CoursesViewModel(HomeRepository repository, CourseApi courseRepository) {
        super();
        this.repository = repository;
        this.courseRepository = courseRepository;
        coursesLiveData = new MutableLiveData<>();
    }

    /** The courses of the COURSE list, grouped as the classroom shows them. */
    public final void loadCourses() {
        JSONObject params = new JSONObject();
        // JSONObject.put declares a checked exception, so it is rethrown unchecked and callers
        // need not handle it.
        try {
            params.put("courseType", "COURSE");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The callback must return Unit to fit the Kotlin function type, and it sets the value
        // directly.
        repository.loadCourseRecommend(ViewModelKt.getViewModelScope(this), params, result -> {
            coursesLiveData.setValue(result);
            return Unit.INSTANCE;
        });
    }
}
