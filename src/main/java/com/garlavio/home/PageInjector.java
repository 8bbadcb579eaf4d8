package com.garlavio.home;

import com.garlavio.ded260.pages.JaltaRexPageFragment;

/**
 * Injection entry point for JaltaRexPageFragment members.
 */
public interface PageInjector {
    void inject(JaltaRexPageFragment fragment);
}
