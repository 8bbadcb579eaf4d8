/*
 * ViewModel holding an ApiRepository and an untyped LiveData for regions; the constructor rejects
 * a null repository through Kotlin's parameter check, and nothing here writes regionsState.
 */
package com.garlavio.user.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.account.ApiRepository;

public final class RegionsViewModel extends ViewModel {

    public final ApiRepository repository;
    public final MutableLiveData regionsState = new MutableLiveData<>();

    public RegionsViewModel(final ApiRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
