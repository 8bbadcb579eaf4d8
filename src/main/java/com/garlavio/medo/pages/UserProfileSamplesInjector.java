/*
 * Declares one method that takes a UserProfileSamplesFragment to inject.
 */
package com.garlavio.medo.pages;

public interface UserProfileSamplesInjector {
    void inject(UserProfileSamplesFragment userProfileSamplesFragment);

}
