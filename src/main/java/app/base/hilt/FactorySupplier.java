/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the lazily resolved owner's
 * default factory when the owner has one and it is not null. Otherwise it uses the given
 * fragment's own default factory. In ConnectedTabsFragment the owner is the fragment itself, and
 * androidx Fragment provides a default factory, so the first branch is taken.
 */
package app.base.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactorySupplier extends Lambda implements Function0 {
   /**
    * Used only for the fallback when the owner offers no factory.
    */
   public final Fragment fragment;
   public final Lazy lazyOwner;

   public FactorySupplier(Fragment fragment, Lazy lazyOwner) {
      super(0);
      this.fragment = fragment;
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = null;
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null default factory from the owner falls through to the fragment's factory rather
         // than being returned.
         if (factory != null) {
            return factory;
         }
      }

      factory = this.fragment.getDefaultViewModelProviderFactory();
      // Throws NullPointerException if the fragment's default factory is null.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
