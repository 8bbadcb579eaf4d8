package app.fragments.hilt;

import androidx.fragment.app.Fragment;

import jvmfunctions.Function0;

import jvminternal.Lambda;

/**
 * Supplies the fragment itself as the view model owner for the lazy chain.
 */
public final class FragmentProvider extends Lambda implements Function0 {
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
