package app.callback;

import androidx.fragment.app.Fragment;

import ex.a_2;

import fx.u_2;

/**
 * Returns the fragment it was built with, and is used as the owner source for the effect view
 * model.
 */
public final class ParentFragmentProvider extends u_2 implements a_2 {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
