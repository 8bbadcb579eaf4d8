package com.garlavio.drum.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.CourseApi;
import repository.PracticeRepository;

/**
 * Paging view model holding the practice repository and a CourseApi stored as courseRepository,
 * both fixed at construction.
 */
public final class DrumPracticeViewModel extends PagingViewModel {
    public final PracticeRepository practiceRepository;
    public final CourseApi courseRepository;
    public DrumPracticeViewModel(PracticeRepository repository, CourseApi courseRepository) {
        super();
        this.practiceRepository = repository;
        this.courseRepository = courseRepository;
    }
}
