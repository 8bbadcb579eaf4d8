/*
 * Paging view model that also carries the JaltaRex info being edited and whether its volume
 * control is enabled, as plain fields whose setters only assign.
 */
package com.garlavio.ded260.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;
import com.garlavio.ded260.data.DED260JaltaRexInfo;

public final class JaltaRexMixerVolumeSettingsViewModel extends PagingViewModel {

    /**
     * Stays null until setJaltaRex is called, so readers must check for it.
     */
    public DED260JaltaRexInfo jaltaRex;
    /**
     * False until setVolumeEnabled, or a direct write, changes it.
     */
    public boolean volumeEnabled;

    public final DED260JaltaRexInfo getJaltaRex() {
        return this.jaltaRex;
    }

    public final void setJaltaRex(DED260JaltaRexInfo jaltaRex) {
        this.jaltaRex = jaltaRex;
    }

    public final boolean isVolumeEnabled() {
        return this.volumeEnabled;
    }

    public final void setVolumeEnabled(boolean volumeEnabled) {
        this.volumeEnabled = volumeEnabled;
    }
}
