/*
 * Returns the fragment given at construction on every call, as a no-argument Kotlin function that
 * can feed a lazy owner lookup.
 */
package app.callback;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChildParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ChildParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
