/*
 * Paging view model that holds only the index of the selected tab, starting at 0, as observable
 * live data.
 */
package com.garlavio.chord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class ChordsMainViewModel extends PagingViewModel {
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(Integer.valueOf(0));

    public final MutableLiveData<Integer> getSelectedTab() {
        return selectedTab;
    }
}
