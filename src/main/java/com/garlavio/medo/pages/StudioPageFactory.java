package com.garlavio.medo.pages;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton that builds a new MedoStudioPagesFragment (demo, sample and collections)
 * on each call, for the studio tab.
 */
public final class StudioPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {

    public static final StudioPageFactory INSTANCE = new StudioPageFactory();

    public StudioPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new MedoStudioPagesFragment();
    }
}
