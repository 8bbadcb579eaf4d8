package pager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pages.FirstPageFragment;

/**
 * Shared, stateless factory that makes a new FirstPageFragment on every call.
 */
public final class FirstPageFactory extends Lambda<FirstPageFragment> implements Function0<FirstPageFragment> {
    public static final FirstPageFactory instance = new FirstPageFactory();

    public FirstPageFactory() {
        super(0);
    }

    @Override
    public final FirstPageFragment invoke() {
        return new FirstPageFragment();
    }
}
