/*
 * Casts each changed LiveData value to PresetInfo and hands it to onPresetInfoChanged.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.medo.data.PresetInfo;

import androidx.lifecycle.Observer;

public final class PresetInfoObserver implements Observer {

    public void onPresetInfoChanged(PresetInfo presetInfo) {}

    @Override
    public void onChanged(Object o) {
        onPresetInfoChanged((PresetInfo) o);
    }
}
