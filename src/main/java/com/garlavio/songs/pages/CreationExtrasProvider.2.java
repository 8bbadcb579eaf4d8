/*
 * Supplies the CreationExtras used when a view model is created. A non-null result from the
 * explicit producer wins. Otherwise the owner's default extras are used, or the empty extras when
 * the owner offers no defaults. The owner is read from a lazy that can be shared with other
 * providers, so all of them see one owner.
 */
package com.garlavio.songs.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer;
        producer = this.extrasProducer;
        // A null producer, or one that returns null, falls through to the owner's defaults rather
        // than failing.
        if (producer != null) {
            CreationExtras extras;
            extras = (CreationExtras) producer.invoke();
            if (extras != null)
                return extras;
        }
        // Reading the lazy resolves the owner on the first call, and later calls get that same
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory ownerFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras it;
        if (ownerFactory != null) {
            it = ownerFactory.getDefaultViewModelCreationExtras();
            return it;
        } else {
            // An owner without default-factory support still gets a non-null result here.
            it = CreationExtras.Empty.INSTANCE;
            return it;
        }
    }
}
