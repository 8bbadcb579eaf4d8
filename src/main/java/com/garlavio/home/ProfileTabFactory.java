/*
 * Zero-argument page factory for the profile menu item in HomeFragment's bottom bar; the shared
 * INSTANCE returns a new AuthPage on each invoke.
 */
package com.garlavio.home;

import app.inject.AuthPage;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfileTabFactory
extends Lambda
implements Function0 {
    public static final ProfileTabFactory INSTANCE = new ProfileTabFactory();

    public ProfileTabFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
