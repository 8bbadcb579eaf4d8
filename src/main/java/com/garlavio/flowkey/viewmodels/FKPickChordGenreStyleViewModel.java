/*
 * Holds two independent flags, one for whether a genre is picked and one for whether a style is
 * picked. Both start false, and changing them notifies no observers.
 */
package com.garlavio.flowkey.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class FKPickChordGenreStyleViewModel extends PagingViewModel {
    public boolean genreSelected;
    public boolean styleSelected;

    public final boolean isGenreSelected() {
        return genreSelected;
    }

    public final boolean isStyleSelected() {
        return styleSelected;
    }

    public final void setGenreSelected(boolean selected) {
        this.genreSelected = selected;
    }

    public final void setStyleSelected(boolean selected) {
        this.styleSelected = selected;
    }
}
