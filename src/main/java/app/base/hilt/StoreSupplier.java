/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving that owner on the first call.
 * The view-model lazy calls it when the model is first requested.
 */
package app.base.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreSupplier extends Lambda implements Function0 {
   public final Lazy lazyOwner;

   public StoreSupplier(Lazy lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
   }
}
