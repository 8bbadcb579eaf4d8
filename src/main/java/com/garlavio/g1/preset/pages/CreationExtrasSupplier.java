/*
 * Supplies the CreationExtras used when the view model is created. Extras from the given producer
 * are used when that producer exists and returns non-null. Otherwise the owner is taken from the
 * shared Lazy. If that owner implements HasDefaultViewModelProviderFactory, its default extras are
 * used; if not, CreationExtras.Empty is used. Because the owner comes from the same Lazy that the
 * store and factory suppliers read, all three see one owner.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final Lazy<? extends ViewModelStoreOwner> $ownerProducer$delegate;

    public CreationExtrasSupplier(Function0<? extends CreationExtras> function0, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // GenrePickerFragment passes null here, so there the owner fallback below always runs.
        if (function0 == null || (creationExtras = function0.invoke()) == null) {
            ViewModelStoreOwner ownerProducer = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
            ViewModelStoreOwner viewModelStoreOwner = ownerProducer;
            // Owners that cannot supply default extras get the empty extras instead of a failure.
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
            creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
