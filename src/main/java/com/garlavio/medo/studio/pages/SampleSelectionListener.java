/*
 * Declares a callback that is handed a SampleFragment when a sample is selected.
 */
package com.garlavio.medo.studio.pages;

public interface SampleSelectionListener {
    void onSampleSelected(SampleFragment sampleFragment);
}
