/*
 * Declares the hook that injects dependencies into a StudioTabFragment.
 */
package com.garlavio.medo.studio.pages;

public interface StudioTabFragmentInjector {

    void injectStudioTabFragment(StudioTabFragment fragment);
}
