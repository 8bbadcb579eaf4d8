/*
 * Callback interface with one method that receives a TrackSelectActivity.
 */
package com.garlavio.medo.studio.pages;

public interface TrackSelectListener {
    void onTrackSelected(TrackSelectActivity trackSelectActivity);
}
