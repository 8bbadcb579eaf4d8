/*
 * Supplies the CreationExtras used to create a view model, trying three sources in order: a
 * non-null result of the optional producer, then the default extras of the owner if it implements
 * HasDefaultViewModelProviderFactory, then CreationExtras.Empty. The owner comes from a shared
 * lazy and is created on its first read.
 */
package cynelix.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 producer;

    public final Lazy lazy;

    public CreationExtrasProvider(Function0 $producer, Lazy $lazy) {
        super(0);
        this.producer = $producer;
        this.lazy = $lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.producer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reached when the producer is null or returns null; CyneLixEditorFragment passes no
        // producer, so its lookups always land here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
