package app.resource.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentSupplier extends Lambda implements Function0 {

    /**
     * Kept so invoke can hand back the same fragment every time.
     */
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the wrapped fragment, which serves as the view model store owner.
     */
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
