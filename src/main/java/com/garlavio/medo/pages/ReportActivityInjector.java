/*
 * Declares a single injection hook that receives a ReportActivity to fill with its dependencies.
 */
package com.garlavio.medo.pages;

public interface ReportActivityInjector {
    void injectReportActivity(ReportActivity reportActivity);
}
