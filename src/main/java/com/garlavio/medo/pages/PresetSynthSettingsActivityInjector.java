/*
 * Injects dependencies into a PresetSynthSettingsActivity through a single method.
 */
package com.garlavio.medo.pages;

public interface PresetSynthSettingsActivityInjector {
    void inject(PresetSynthSettingsActivity activity);
}
