/*
 * ViewModel holding a UserRepository and an untyped LiveData for site region; the constructor
 * rejects a null repository through Kotlin's parameter check, and nothing here writes
 * siteRegionState.
 */
package com.garlavio.user.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.account.UserRepository;

public final class SiteRegionModel extends ViewModel {

    public final UserRepository repository;
    public final MutableLiveData siteRegionState = new MutableLiveData<>();

    public SiteRegionModel(final UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
