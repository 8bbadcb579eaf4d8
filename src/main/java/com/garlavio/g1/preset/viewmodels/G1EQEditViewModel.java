/*
 * Paging ViewModel holding an EarthquakeRepository, checked for null on construction, and two raw
 * LiveData holders, eqData and statusData, which start with no value until something sets them.
 */
package com.garlavio.g1.preset.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.music.remote.EarthquakeRepository;

public final class G1EQEditViewModel extends PagingViewModel {

    public final EarthquakeRepository repository;

    public final MutableLiveData eqData;

    public final MutableLiveData statusData;

    public G1EQEditViewModel(EarthquakeRepository earthquakeRepository) {
        Intrinsics.checkNotNullParameter(earthquakeRepository, "repository");
        this.repository = earthquakeRepository;
        this.eqData = new MutableLiveData<>();
        this.statusData = new MutableLiveData<>();
    }
}
