/*
 * Supplies the CreationExtras used to build a view model. A caller-given producer wins when it is
 * present and returns non-null. Otherwise the extras come from the lazily resolved store owner's
 * defaults, or the empty extras when that owner offers no default factory.
 */
package com.garlavio.g1.creation.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy lazy;

    public CreationExtrasProducer(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.lazy = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        CreationExtras creationExtras;
        // The assignment inside the condition means a producer that returns null falls through to
        // the owner's defaults rather than being returned.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
