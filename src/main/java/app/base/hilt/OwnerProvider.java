/*
 * Zero-argument function that calls the wrapped producer on each invocation and casts its result
 * to ViewModelStoreOwner.
 */
package app.base.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

   public final Function0 $ownerProducer;


   public OwnerProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // Nothing is cached; a result that is not an owner throws ClassCastException.
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
