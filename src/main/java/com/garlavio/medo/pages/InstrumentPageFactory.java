/*
 * A shared, stateless Function0 that creates a new LibraryTabFragment on each invocation, so the
 * page fragment is built only on demand.
 */
package com.garlavio.medo.pages;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstrumentPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final InstrumentPageFactory INSTANCE = new InstrumentPageFactory();

    public InstrumentPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new LibraryTabFragment();
    }
}
