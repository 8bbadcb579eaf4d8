package com.garlavio.medo.pages;

/**
 * Injector of ReportResultActivity; the app component implements it.
 */
public interface ReportResultActivity_GeneratedInjector {
    void injectReportResultActivity(ReportResultActivity reportResultActivity);
}
