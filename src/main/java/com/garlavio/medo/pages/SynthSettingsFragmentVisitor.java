package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a PresetSynthSettingsFragment to act on.
 */
public interface SynthSettingsFragmentVisitor {
    void visit(PresetSynthSettingsFragment presetSynthSettingsFragment);
}
