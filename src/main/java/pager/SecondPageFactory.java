package pager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pages.SecondPageFragment;

/**
 * Shared, stateless factory that makes a new SecondPageFragment on every call.
 */
public final class SecondPageFactory extends Lambda<SecondPageFragment> implements Function0<SecondPageFragment> {
    public static final SecondPageFactory instance = new SecondPageFactory();

    public SecondPageFactory() {
        super(0);
    }

    @Override
    public final SecondPageFragment invoke() {
        return new SecondPageFragment();
    }
}
