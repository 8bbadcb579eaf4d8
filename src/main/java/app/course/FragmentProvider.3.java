package app.course;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment itself as the owner, so the view model is scoped to this fragment.
 */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment $receiver) {

        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {

        return this.$this_viewModels;
    }
}
