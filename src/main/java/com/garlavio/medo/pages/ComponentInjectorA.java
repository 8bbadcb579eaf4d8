/*
 * Declares one inject method taking a CourseLessonsFragment and returning nothing.
 */
package com.garlavio.medo.pages;

public interface ComponentInjectorA {
    void inject(CourseLessonsFragment fragment);
}
