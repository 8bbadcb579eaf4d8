package cynelix.ui;

import androidx.fragment.app.Fragment;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the fragment itself as the owner for view model lookup.
 */
public final class OwnerFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment $fragment) {
        super(0);
        this.fragment = $fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
