/*
 * Entry point through which the component injects a MidiSettingsFragment's members.
 */
package com.garlavio.home;

public interface FragmentInjector {
    void injectFragment(MidiSettingsFragment fragment);
}
