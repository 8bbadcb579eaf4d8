/*
 * Declares a single injection hook that receives a CitationListFragment to fill with its
 * dependencies.
 */
package com.garlavio.medo.pages;

public interface CitationListInjector {
    void injectCitationListFragment(CitationListFragment citationListFragment);
}
