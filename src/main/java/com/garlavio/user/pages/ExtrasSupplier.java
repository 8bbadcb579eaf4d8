/*
 * Supplies the CreationExtras for a lazily created view model. An explicit producer wins when it
 * gives a non-null value. Otherwise the defaults of the owner held in the shared Lazy are used,
 * and the empty extras when the owner offers no defaults.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ExtrasSupplier extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public ExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // A null producer and a producer that returns null both fall through to the owner lookup
        // below. Reading the Lazy there resolves it if no other supplier has yet.
        if (function0 != null && (creationExtras = (CreationExtras)function0.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner u = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        // Only owners that implement HasDefaultViewModelProviderFactory can give default extras.
        // Any other owner ends in CreationExtras.Empty.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = u instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)u : null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
