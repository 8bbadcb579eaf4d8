/*
 * Supplies the CreationExtras used to create a view model. A non-null result from the given
 * producer is used first. Otherwise the owner's default extras are used when the owner offers
 * them, and CreationExtras.Empty when it does not.
 */
package app.base.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   /**
    * May be null; ConnectedTabsFragment passes null, so it always takes the owner path.
    */
   public final Function0 extrasProducer;
   public final Lazy lazyOwner;

   public CreationExtrasSupplier(Function0 extrasProducer, Lazy lazyOwner) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         // A producer that returns null also falls through to the owner's defaults.
         CreationExtras extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading the Lazy here resolves the owner, so the owner is touched only when extras are
      // actually needed.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      // Reached only when the owner lacks HasDefaultViewModelProviderFactory.
      return CreationExtras.Empty.INSTANCE;
   }
}
