/*
 * Zero-argument function that always returns the fragment given at construction;
 * CyneLixEditorFragment uses it as its view-model owner producer.
 */
package cynelix.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
