/*
 * Wraps a fragment in a no-argument function, used as the producer of the view-model owner.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels$app_chineseRelease;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels$app_chineseRelease = fragment;
    }

    @Override
    public final Fragment invoke() {
        // Returns the same captured fragment on every call.
        return this.$this_viewModels$app_chineseRelease;
    }
}
