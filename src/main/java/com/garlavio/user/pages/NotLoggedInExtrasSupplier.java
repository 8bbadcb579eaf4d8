/*
 * Produces the CreationExtras for the not-logged-in profile's view model. A non-null result from
 * the given producer comes first, then the default extras of the owner held in the shared Lazy,
 * then CreationExtras.Empty.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class NotLoggedInExtrasSupplier extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public NotLoggedInExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // ProfileNotLoggedInFragment passes null as the producer, so its extras always come from
        // the owner branch below.
        if (function0 != null && (creationExtras = (CreationExtras)function0.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner u = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = u instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)u : null;
        // Owners without HasDefaultViewModelProviderFactory get the empty extras rather than null.
        // Example: a bare ViewModelStoreOwner lands in the else branch.
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
