package com.garlavio.medo.pages;

public interface MedoTrackDetailActivityInjector {
    /**
     * Sets the dependencies of the given activity.
     */
    void injectMedoTrackDetailActivity(MedoTrackDetailActivity medoTrackDetailActivity);
}
