/*
 * A shared, stateless Function0 whose every invocation returns a new DeviceConnectFragment, so the
 * page is created only when the caller asks for it.
 */
package com.garlavio.medo.pages;

import com.garlavio.base.page.BasePageFragment;

import app.guitar.control.DeviceConnectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChildPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final ChildPageFactory INSTANCE = new ChildPageFactory();

    public ChildPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new DeviceConnectFragment();
    }
}
