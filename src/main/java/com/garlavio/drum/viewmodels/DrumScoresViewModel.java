/*
 * Paging view model holding a ScoreApi and an untyped MutableLiveData that holds no value until
 * something sets it; both fields are fixed at construction.
 */
package com.garlavio.drum.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.ScoreApi;

public final class DrumScoresViewModel extends PagingViewModel {
    public final ScoreApi scoresRepository;
    public final MutableLiveData scoresLiveData;
    public DrumScoresViewModel(ScoreApi repository) {
        super();
        this.scoresRepository = repository;
        this.scoresLiveData = new MutableLiveData<>();
    }
}
