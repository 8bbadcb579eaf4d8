/*
 * Zero-argument function that calls the wrapped producer on every invoke and casts its result to
 * ViewModelStoreOwner; ProjectImportDialog wraps it in a lazy, so the owner is produced only once.
 */
package app.importdialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ViewModelOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // A producer result that is not a ViewModelStoreOwner throws ClassCastException here.
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
