package com.garlavio.chord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.AccountRepository;

public final class ChordsViewModel extends PagingViewModel {
    public final AccountRepository repository;

    public final MutableLiveData chords;

    public ChordsViewModel(AccountRepository repository) {
        super();
        this.repository = repository;
        // Each page request asks for 20 items.
        setPageSize(20);
        // Untyped holder for the loaded chords; starts empty with no value set.
        chords = new MutableLiveData<>();
    }
}
