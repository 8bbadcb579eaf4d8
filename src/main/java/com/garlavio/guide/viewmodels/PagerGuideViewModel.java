/*
 * Holds a course API and a user repository for a pager guide screen's view model; the constructor
 * rejects null for either one and stores both in public final fields, with no further logic.
 */
package com.garlavio.guide.viewmodels;

import androidx.lifecycle.ViewModel;

import app.account.CourseApi;
import app.account.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PagerGuideViewModel extends ViewModel {
    public final CourseApi courseRepository;
    public final UserRepository userRepository;

    public PagerGuideViewModel(CourseApi courseRepository, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(courseRepository, "courseRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.courseRepository = courseRepository;
        this.userRepository = userRepository;
    }
}
