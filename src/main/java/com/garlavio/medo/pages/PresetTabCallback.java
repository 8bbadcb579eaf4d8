/*
 * Callback contract whose single method hands a PresetTabFragment to its implementer.
 */
package com.garlavio.medo.pages;

public interface PresetTabCallback {
    void onTabsAttached(PresetTabFragment presetTabFragment);
}
