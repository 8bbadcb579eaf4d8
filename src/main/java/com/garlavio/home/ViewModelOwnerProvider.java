/*
 * Adapts a no-argument function into a ViewModelStoreOwner supplier by invoking it and casting the
 * result; MidiSettingsFragment wraps a FragmentProvider, so the owner is that fragment.
 */
package com.garlavio.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
