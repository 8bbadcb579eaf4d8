package com.garlavio.library.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.ScoreRepository;

/**
 * View model for the score library; the pages shown are 20 items each.
 */
public final class LibraryViewModel extends PagingViewModel {
   public final ScoreRepository repository;
   public final MutableLiveData scoreListData;
   public final MutableLiveData pageListData;
   public final MutableLiveData loadingData;

   public LibraryViewModel(ScoreRepository repository) {
      super();
      this.repository = repository;
      // Set before any load so the first request already uses 20 items.
      this.setPageSize(20);
      this.scoreListData = new MutableLiveData();
      this.pageListData = new MutableLiveData();
      this.loadingData = new MutableLiveData();
   }

}
