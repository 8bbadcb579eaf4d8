package app.base.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Picks creation extras: the caller's producer first, then the owner's defaults, else empty
 * extras.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {

   public final Function0 $extrasProducer;
   public final Lazy $ownerLazy;


   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      // A null producer or a null result both fall through to the owner's defaults.
      if (producer != null) {
         CreationExtras extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }

      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      CreationExtras result;
      if (factoryOwner != null) {
         result = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         // Owners without default factory support get empty extras.
         result = CreationExtras.Empty.INSTANCE;
      }

      return result;
   }
}
