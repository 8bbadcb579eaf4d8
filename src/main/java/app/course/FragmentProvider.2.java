package app.course;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Always returns the fragment it was built with. SongsFragment uses it as the source of the view
 * model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
