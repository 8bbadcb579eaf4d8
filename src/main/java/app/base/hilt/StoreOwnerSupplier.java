/*
 * Wraps another Function0 and casts its result to ViewModelStoreOwner. A result that does not
 * implement that interface makes invoke throw ClassCastException.
 */
package app.base.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
   public final Function0 supplier;

   public StoreOwnerSupplier(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.supplier.invoke();
   }
}
