/*
 * Declares the hook that injects dependencies into an AudioCropFragment.
 */
package com.garlavio.medo.studio.pages;

public interface FragmentInjector {

    void injectFragment(AudioCropFragment fragment);
}
