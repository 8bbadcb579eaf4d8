/*
 * Supplies CreationExtras for a lazily resolved view model owner, checking three sources in order.
 * The producer's result is used when it is non-null. Otherwise the owner's default extras are
 * used, if the owner implements HasDefaultViewModelProviderFactory. If neither applies, the result
 * is CreationExtras.Empty.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class FragmentCreationExtras extends Lambda implements Function0 {
    /**
     * May be null; then the owner's defaults are used.
     */
    public final Function0 $extrasProducer;
    /**
     * Its value is the ViewModelStoreOwner; getValue resolves it on the first call.
     */
    public final Lazy $viewModel$delegate;

    public FragmentCreationExtras(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$viewModel$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // A missing producer and a producer that returns null both fall through to the owner.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // Fall back to the owner's default extras, or empty extras if it provides none
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // For example, an owner that has no default factory interface gets Empty rather than null.
        return CreationExtras.Empty.INSTANCE;
    }
}
