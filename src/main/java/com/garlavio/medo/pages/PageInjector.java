/*
 * Declares one method that takes a PresetSynthSettingsFragment2 to inject.
 */
package com.garlavio.medo.pages;

public interface PageInjector {
    void inject(PresetSynthSettingsFragment2 presetSynthSettingsFragment2);

}
