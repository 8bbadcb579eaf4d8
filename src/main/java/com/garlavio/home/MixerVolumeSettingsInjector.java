/*
 * Entry point through which the component injects DED260MixerVolumeSettingsActivity members.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260MixerVolumeSettingsActivity;

public interface MixerVolumeSettingsInjector {
    void injectMixerVolumeSettings(DED260MixerVolumeSettingsActivity activity);
}
