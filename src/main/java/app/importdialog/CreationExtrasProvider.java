package app.importdialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Explicit extras win when given and non-null; otherwise the owner's default extras, or empty
 * extras when the owner has no default factory.
 */
public final class CreationExtrasProvider extends ktinternal.Lambda implements ktfunctions.Function0 {
    public final ktfunctions.Function0 extrasProducer;
    public final ktcore.Lazy ownerLazy;

    public CreationExtrasProvider(ktfunctions.Function0 extrasProducer, ktcore.Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        ktfunctions.Function0 producer = this.extrasProducer;
        // The constructor in this dialog passes null, so the owner fallback always applies there.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
