/*
 * Paging view model holding a JaltaRex group detail and one boolean exposed under two names,
 * selected and onlyPreview.
 */
package com.garlavio.ded260.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;

public final class JaltaRexSettingsViewModel extends PagingViewModel {

    public DED260JaltaRexGroupDetail jaltaRexGroup;
    /**
     * Backs both the selected and onlyPreview accessors, so writing either name changes both
     * readings.
     */
    public boolean selected;

    public final DED260JaltaRexGroupDetail getJaltaRexGroup() {
        return this.jaltaRexGroup;
    }

    public final void setJaltaRexGroup(DED260JaltaRexGroupDetail jaltaRexGroup) {
        this.jaltaRexGroup = jaltaRexGroup;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The page only shows the kits (opened with is_only_preview): the same flag as selected. */
    public final boolean isOnlyPreview() {
        return this.selected;
    }

    public final void setOnlyPreview(boolean onlyPreview) {
        this.selected = onlyPreview;
    }

    /**
     * Example: selected true with a null group gives false; setOnlyPreview(true) plus a non-null
     * group gives true.
     */
    public final boolean isReady() {
        return this.selected && this.jaltaRexGroup != null;
    }
}
