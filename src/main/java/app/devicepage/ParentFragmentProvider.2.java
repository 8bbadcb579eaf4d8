package app.devicepage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment passed in, used as the view model store owner.
 */
public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ParentFragmentProvider(Fragment fragment0) {
        super(0);
        this.$this_viewModels = fragment0;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
