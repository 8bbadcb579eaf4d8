/*
 * Wraps any Function0 so that each call invokes it and casts the result to ViewModelStoreOwner;
 * DrumStylesFragment uses it to resolve its view model owner.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the wrapped function returns something that is not
        // a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
