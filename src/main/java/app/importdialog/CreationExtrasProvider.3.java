package app.importdialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The extras are picked in order: the given producer, then the owner's defaults, then Empty. The
 * dialog passes a null producer, so it skips straight to the owner.
 */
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
      // A producer that returns null also falls through to the owner's defaults.
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factory = null;
      }

      if (factory != null) {
         return factory.getDefaultViewModelCreationExtras();
      }

      return CreationExtras.Empty.INSTANCE;
   }
}
