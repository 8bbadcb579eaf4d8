/*
 * Holds the library page's data for its observers. The instrument, the common chords and the
 * featured scores each go into their own MutableLiveData, filled by ScoreRepository callbacks that
 * run in this view model's scope. Each load writes its showLoading argument to loadingData, and
 * some of the callbacks clear it again. load() starts every request: the instrument without the
 * indicator, then chords and scores with it. The static $default helpers use a bit mask to decide
 * whether the flag is dropped.
 */
package com.garlavio.library.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import com.garlavio.base.viewmodel.PagingViewModel;

import app.account.ScoreRepository;

public final class LibraryViewModel extends PagingViewModel {
   public final ScoreRepository repository;
   public final MutableLiveData scoreListData;
   public final MutableLiveData pageListData;
   public final MutableLiveData loadingData;
   /** The library's instrument, its chords and its scores. */
   public final MutableLiveData instrumentLiveData = new MutableLiveData();
   public final MutableLiveData chordsLiveData = new MutableLiveData();
   public final MutableLiveData scoresLiveData = new MutableLiveData();

   public LibraryViewModel(ScoreRepository repository) {
      super();
      this.repository = repository;
      // Twenty items per page for the paging base class, set before any load can run.
      this.setPageSize(20);
      this.scoreListData = new MutableLiveData();
      this.pageListData = new MutableLiveData();
      this.loadingData = new MutableLiveData();
   }


   public final MutableLiveData getInstrumentLiveData() {
      return instrumentLiveData;
   }

   public final MutableLiveData getChordsLiveData() {
      return chordsLiveData;
   }

   public final MutableLiveData getScoresLiveData() {
      return scoresLiveData;
   }

   /** The first load of the page: its instrument, then its chords and scores. */
   public final void load() {
      refreshLibrary(false);
      // loadingData goes false and then true here. Either the instrument reply or the
      // featured-scores reply can set it back to false, whichever arrives first.
      loadLibrary(true);
   }

   /** Reloads the library's instrument (its name, image and code). */
   public final void refreshLibrary(boolean showLoading) {
      // LiveData.setValue must run on the main thread, so this method has to be called there.
      loadingData.setValue(showLoading);
      // The instrument reply is stored and clears loadingData, even if the other loads are still
      // pending.
      repository.loadLibraryInstrument(ViewModelKt.getViewModelScope(this), result -> {
         instrumentLiveData.setValue(result);
         loadingData.setValue(false);
         return Unit.INSTANCE;
      });
   }

   /** Reloads the common chords and the featured scores. */
   public final void loadLibrary(boolean showLoading) {
      loadingData.setValue(showLoading);
      // The chords reply only stores its result and never touches loadingData.
      repository.loadCommonChords(ViewModelKt.getViewModelScope(this), result -> {
         chordsLiveData.setValue(result);
         return Unit.INSTANCE;
      });
      repository.loadFeaturedScores(ViewModelKt.getViewModelScope(this), result -> {
         scoresLiveData.setValue(result);
         // Only this reply clears the flag for loadLibrary, whatever order the two replies arrive
         // in.
         loadingData.setValue(false);
         return Unit.INSTANCE;
      });
   }

   public static void refreshLibrary$default(LibraryViewModel viewModel, boolean showLoading, int mask, Object marker) {
      // Bit 0 of mask marks showLoading as omitted. For example, mask 1 gives false whatever was
      // passed, and mask 0 passes showLoading through.
      viewModel.refreshLibrary((mask & 1) == 0 && showLoading);
   }

   public static void loadLibrary$default(LibraryViewModel viewModel, boolean showLoading, int mask, Object marker) {
      // Same mask rule as above: mask 1 forces false, and mask 0 keeps the caller's value.
      viewModel.loadLibrary((mask & 1) == 0 && showLoading);
   }
}
