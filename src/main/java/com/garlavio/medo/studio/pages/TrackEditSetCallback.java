/*
 * Declares a callback that receives a TrackEditSetActivity instance.
 */
package com.garlavio.medo.studio.pages;

public interface TrackEditSetCallback {
    void onTrackEditSet(TrackEditSetActivity trackEditSetActivity);
}
