package app.base.hilt;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was built with. This feeds the owner lazy, so the view model store owner
 * is the fragment itself.
 */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
