/*
 * Chooses the CreationExtras for view models scoped to a lazily resolved owner. It tries three
 * sources in order: the optional extras producer, then the owner's own default extras, and finally
 * the empty extras.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CollectionSampleFragment$q extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Lazy ownerLazy;

    public CollectionSampleFragment$q(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        // Falls through when there is no producer or when the producer yields null; for example, a
        // null producer goes straight to the owner.
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the Lazy here resolves the owner at the latest, even if nothing asked for it
        // before.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // An owner that does not offer defaults, such as a bare ViewModelStoreOwner, gets empty
        // extras rather than an error.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
        // Reached only when neither the producer nor the owner supplied any extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
