/*
 * A single shared, stateless Function0 that builds a new AuthPage each time it is invoked, so
 * callers get a fresh page fragment per call.
 */
package com.garlavio.medo.pages;

import com.garlavio.base.page.BasePageFragment;

import app.inject.AuthPage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasePageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final BasePageFactory INSTANCE = new BasePageFactory();

    public BasePageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new AuthPage();
    }
}
