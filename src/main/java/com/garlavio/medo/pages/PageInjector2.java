package com.garlavio.medo.pages;

public interface PageInjector2 {
    /**
     * Sets the dependencies of the given fragment.
     */
    void injectMedoLibraryFragment2(MedoLibraryFragment2 medoLibraryFragment);
}
