/*
 * Paging view model for choosing tones. It keeps two filter labels, the catalog instance, the
 * catalog's list from getNameChanges and a set of selected items. The set can be changed through
 * getSelectedItems, but observers see it only after publishSelection posts it to selectedLiveData.
 */
package com.garlavio.flowkey.viewmodels;

import androidx.lifecycle.MutableLiveData;

import chords.FKToneCatalog;

import kotlin.collections.CollectionsKt;

import com.garlavio.base.viewmodel.PagingViewModel;
import com.garlavio.doriff.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SoundBankViewModel extends PagingViewModel {

    public final List<Integer> filterLabels;

    public final FKToneCatalog soundBank;

    /**
     * LinkedHashSet drops duplicates and keeps the order in which items were first added.
     */
    public final Set selectedItems;

    public final List soundBankList;

    public final MutableLiveData selectedLiveData;

    public SoundBankViewModel() {
        // Label ids for the All and Favorites filters, in that order.
        List<Integer> labels = CollectionsKt.listOf(new Integer[] {
                Integer.valueOf(R.string.all),
                Integer.valueOf(R.string.favorites)
        });
        this.filterLabels = labels;
        FKToneCatalog instance = FKToneCatalog.Companion.getInstance();
        this.soundBank = instance;
        this.selectedItems = new LinkedHashSet();
        this.soundBankList = instance.getNameChanges();
        this.selectedLiveData = new MutableLiveData<>();
    }

    public final void publishSelection() {
        // Posts the same set object rather than a copy, so later edits to the set change the live
        // data's value without a new notification. It must be called on the main thread.
        this.selectedLiveData.setValue(this.selectedItems);
    }

    public final Set getSelectedItems() {
        return this.selectedItems;
    }

    public final MutableLiveData getSelectedLiveData() {
        return this.selectedLiveData;
    }

    public final List<Integer> getFilterLabels() {
        return this.filterLabels;
    }

    public final FKToneCatalog getSoundBank() {
        return this.soundBank;
    }
}
