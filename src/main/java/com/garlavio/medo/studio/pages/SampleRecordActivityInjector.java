package com.garlavio.medo.studio.pages;

/**
 * Members-injection entry point for SampleRecordActivity.
 */
public interface SampleRecordActivityInjector {
    void injectSampleRecordActivity(SampleRecordActivity activity);
}
