/*
 * ViewModel holding an ApiRepository and an untyped LiveData for logged-in state; the constructor
 * rejects a null repository through Kotlin's parameter check, and nothing here writes
 * loggedInState.
 */
package com.garlavio.user.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.account.ApiRepository;

public final class ProfileLoggedInViewModel extends ViewModel {

    public final ApiRepository repository;
    public final MutableLiveData loggedInState = new MutableLiveData<>();

    public ProfileLoggedInViewModel(final ApiRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
