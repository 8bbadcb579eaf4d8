/*
 * Declares one callback receiving a MedoLessonsActivity, with no return value.
 */
package com.garlavio.medo.pages;

public interface LessonsActivityInjector {
    void injectLessonsActivity(MedoLessonsActivity activity);
}
