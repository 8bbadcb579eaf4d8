package com.garlavio.medo.pages;

public interface MedoSongDetailActivityInjector {
    /**
     * Sets the dependencies of the given activity.
     */
    void injectMedoSongDetailActivity(MedoSongDetailActivity medoSongDetailActivity);
}
