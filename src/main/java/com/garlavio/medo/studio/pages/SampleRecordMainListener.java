/*
 * Declares one callback that receives the main sample-record fragment once it is ready.
 */
package com.garlavio.medo.studio.pages;

public interface SampleRecordMainListener {
    void onMainFragmentReady(SampleRecordMainFragment mainFragment);
}
