/*
 * Paging ViewModel keeping two selection flags, genreSelected and styleSelected, both false on
 * creation; the accessors read and write them directly, with no checks and no observer
 * notification.
 */
package com.garlavio.g1.preset.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class G1PickChordGenreStyleViewModel extends PagingViewModel {

    public boolean genreSelected;

    public boolean styleSelected;

    public final boolean getGenreSelected() {
        return genreSelected;
    }

    public final void setGenreSelected(boolean genreSelected) {
        this.genreSelected = genreSelected;
    }

    public final boolean getStyleSelected() {
        return styleSelected;
    }

    public final void setStyleSelected(boolean styleSelected) {
        this.styleSelected = styleSelected;
    }
}
