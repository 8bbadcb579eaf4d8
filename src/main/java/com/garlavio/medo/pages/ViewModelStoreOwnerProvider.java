/*
 * Adapts a no-argument function into one returning a ViewModelStoreOwner. Each invoke calls the
 * wrapped function again and casts the result, throwing ClassCastException when the result is not
 * an owner.
 */
package com.garlavio.medo.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
