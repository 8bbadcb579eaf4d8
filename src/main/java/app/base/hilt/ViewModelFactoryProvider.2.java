package app.base.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the view model factory: the owner's default if it has one, else the fragment's.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

   public final Fragment $this_viewModels;
   public final Lazy $ownerLazy;


   public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.$this_viewModels = fragment;
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
      HasDefaultViewModelProviderFactory hasDefaultFactory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         hasDefaultFactory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         hasDefaultFactory = null;
      }

      ViewModelProvider.Factory factory;
      if (hasDefaultFactory != null) {
         factory = hasDefaultFactory.getDefaultViewModelProviderFactory();
         // A null default factory from the owner falls back to the fragment's.
         if (factory != null) {
            return factory;
         }
      }

      factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      // The fragment's factory is asserted non-null, so a null here throws.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
