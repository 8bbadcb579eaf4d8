/*
 * A shared, stateless Function0 that returns a new HomeFeedFragment on every invocation, so the
 * page is created only on demand.
 */
package com.garlavio.medo.pages;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynthPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final SynthPageFactory INSTANCE = new SynthPageFactory();

    public SynthPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new HomeFeedFragment();
    }
}
