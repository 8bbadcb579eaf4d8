/*
 * Paging view model that keeps a home repository for sheet series and a raw-typed live data for
 * series results, which starts with no value.
 */
package com.garlavio.flowkey.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.account.HomeRepository;

import com.garlavio.base.viewmodel.PagingViewModel;

import kotlin.jvm.internal.Intrinsics;

public class MusicSheetSeriesViewModel extends PagingViewModel {
    public final HomeRepository sheetRepository;
    public final MutableLiveData seriesLiveData;

    public MusicSheetSeriesViewModel(HomeRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.sheetRepository = repository;
        this.seriesLiveData = new MutableLiveData<>();
    }
}
