package app.base.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the view model store of the owner held by the lazy value.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

   public final Lazy $ownerLazy;


   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      // Reading the store resolves the lazy owner the first time.
      return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
   }
}
