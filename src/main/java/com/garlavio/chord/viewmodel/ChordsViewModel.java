/*
 * Loads chord data through the account repository and publishes each result into live data: the
 * category tree, a paged chord list and one chord process detail. Each request runs in the view
 * model's coroutine scope, and its callback stores the result with setValue, so observers see only
 * the latest value. Chord list requests are gated by the inherited paging state.
 */
package com.garlavio.chord.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.base.viewmodel.PagingViewModel;
import com.garlavio.data.ChordCategoryListResult;
import com.garlavio.data.ChordsResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.AccountRepository;
import kotlin.Unit;

public final class ChordsViewModel extends PagingViewModel {
    public final AccountRepository repository;

    public final MutableLiveData chords;

    /** The chord categories: the first ones name the pages, the second ones filter a page. */
    public final MutableLiveData<ChordCategoryListResult> categories = new MutableLiveData<>();

    /** The chord process shown on the detail page. */
    public final MutableLiveData<ChordsResult> detail = new MutableLiveData<>();

    public ChordsViewModel(AccountRepository repository) {
        super();
        this.repository = repository;
        // Sets the inherited page size to 20 before any load.
        setPageSize(20);
        chords = new MutableLiveData<>();
    }

    public final void loadCategories() {
        repository.loadChordCategories(ViewModelKt.getViewModelScope(this), result -> {
            // setValue must run on the main thread, so the repository has to deliver this callback
            // there; the same holds for the other two loads.
            categories.setValue(result);
            return Unit.INSTANCE;
        });
    }

    /** The chords of a first category, of one second category when given; nextPage appends. */
    public final void loadChords(String firstCategory, String secondCategory, boolean nextPage) {
        // A next-page request is dropped when the paging state reports no more pages; a first-page
        // request always goes out.
        if (nextPage && !getHasMorePage()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("firstCategory", firstCategory);
            // A null second category leaves that key out of the request.
            if (secondCategory != null) {
                params.put("secondCategory", secondCategory);
            }
        } catch (JSONException e) {
            // put declares the checked JSONException; it is rethrown unchecked so callers need no
            // handling.
            throw new IllegalStateException(e);
        }
        // The parameters and the append flag go to the paging state before the request, and the
        // result passes through updatePagesInfoWhenResultReturned before observers see it.
        addPage(params, nextPage);
        repository.loadChords(ViewModelKt.getViewModelScope(this), params, result -> {
            updatePagesInfoWhenResultReturned(result);
            chords.setValue(result);
            return Unit.INSTANCE;
        });
    }

    public final void loadDetail(String chordProcessId) {
        JSONObject params = new JSONObject();
        try {
            params.put("chordProcessId", chordProcessId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        repository.loadChordProcesses(ViewModelKt.getViewModelScope(this), params, result -> {
            detail.setValue(result);
            return Unit.INSTANCE;
        });
    }
}
