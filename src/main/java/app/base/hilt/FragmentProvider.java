/*
 * Zero-argument function that returns the same fragment on every call, so a fragment can be passed
 * where a Function0 producer is expected.
 */
package app.base.hilt;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 返回给定 Fragment 的提供者，作为 ViewModel 的 owner 来源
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
